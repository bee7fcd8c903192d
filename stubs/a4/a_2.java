// Stand-in for the obfuscated bridge from VideoHandle.OnEditorListener to a z3.b listener.
package a4;

import VideoHandle.OnEditorListener;

public class a_2 implements OnEditorListener {
    private final z3.b mListener;
    private final String mOutPath;

    public a_2(b editor, z3.b listener, String outPath, Object extra) {
        mListener = listener;
        mOutPath = outPath;
    }

    @Override
    public void onSuccess() {
        mListener.onSuccess(mOutPath);
    }

    @Override
    public void onFailure() {
        mListener.a("ffmpeg failed");
    }

    @Override
    public void onProgress(float progress) {
        mListener.onProgress((int) (progress * 100));
    }
}
