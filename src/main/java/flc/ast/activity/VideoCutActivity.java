package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.CutAdapter;

/**
 * Crops the video, centred, to the chosen frame; the first frame keeps it as it is.
 */
public class VideoCutActivity extends VideoEditActivity {

    public static String videoPath = "";
    private static final String[] NAMES = {"原始", "1:1", "4:3", "16:9"};
    private static final int[][] RATIOS = {null, {1, 1}, {4, 3}, {16, 9}};
    private CutAdapter mCutAdapter;
    private int mIndex = 0;

    @Override
    public void initView() {
        super.initView();
        mCutAdapter = setCutOptions(NAMES, mIndex);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mIndex = position;
        select(mCutAdapter, position);
    }

    @Override
    protected String getVideoPath() {
        return videoPath;
    }

    @Override
    protected String getCmd(String in, String out) {
        int[] r = RATIOS[mIndex];
        if (r == null) {
            return null;
        }
        // Largest even-sized w:h = r[0]:r[1] inside the frame; crop centres by default.
        String w = "'2*trunc(min(iw,ih*" + r[0] + "/" + r[1] + ")/2)'";
        String h = "'2*trunc(min(ih,iw*" + r[1] + "/" + r[0] + ")/2)'";
        return "-y -i " + in + " -vf crop=" + w + ":" + h + " " + out;
    }
}
