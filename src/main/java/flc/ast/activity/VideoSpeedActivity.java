package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.CutAdapter;

/**
 * Changes the speed of video and audio; 1x keeps the video as it is.
 */
public class VideoSpeedActivity extends VideoEditActivity {

    public static String videoPath = "";
    private static final String[] SPEEDS = {"0.5x", "1x", "2x"};
    private CutAdapter mSpeedAdapter;
    private int mIndex = 1;

    @Override
    public void initView() {
        super.initView();
        mSpeedAdapter = setCutOptions(SPEEDS, mIndex);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mIndex = position;
        select(mSpeedAdapter, position);
    }

    @Override
    protected String getVideoPath() {
        return videoPath;
    }

    @Override
    protected String getCmd(String in, String out) {
        String speed = SPEEDS[mIndex].replace("x", "");
        if ("1".equals(speed)) {
            return null;
        }
        return "-y -i " + in + " -filter:v setpts=PTS/" + speed + " -filter:a atempo=" + speed + " " + out;
    }
}
