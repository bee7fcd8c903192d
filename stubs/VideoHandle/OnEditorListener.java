// Stand-in for EpMedia's editor listener: progress 0..1, then success or failure.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
