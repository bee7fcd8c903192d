// Stand-in for the video editor's listener: failure message, percent progress, output path on success.
package editor;

public abstract class EditorListener {
    public abstract void onFailure(String msg);

    public abstract void onProgress(int progress);

    public abstract void onSuccess(String path);
}
