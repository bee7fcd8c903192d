// Stand-in for the bridge from VideoHandle.OnEditorListener to an EditorListener.
package editor;

import VideoHandle.OnEditorListener;

public class EpEditorListener implements OnEditorListener {
    private final EditorListener mListener;
    private final String mOutPath;

    public EpEditorListener(EpVideoEditor editor, EditorListener listener, String outPath, Object extra) {
        mListener = listener;
        mOutPath = outPath;
    }

    @Override
    public void onSuccess() {
        mListener.onSuccess(mOutPath);
    }

    @Override
    public void onFailure() {
        mListener.onFailure("ffmpeg failed");
    }

    @Override
    public void onProgress(float progress) {
        mListener.onProgress((int) (progress * 100));
    }
}
