package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import cszf.sajd.slojdvd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Burns the typed text, white and centred, into the video.
 */
public class VideoTextActivity extends VideoEditActivity {

    public static String videoPath = "";

    @Override
    public void initView() {
        super.initView();
        mDataBinding.rvOption.setVisibility(View.GONE);
        mDataBinding.etText.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getVideoPath() {
        return videoPath;
    }

    @Override
    protected boolean canSave() {
        if (StringUtils.isSpace(mDataBinding.etText.getText().toString())) {
            ToastUtils.showShort(R.string.please_enter_text);
            return false;
        }
        return true;
    }

    @Override
    protected String[] getCmd(String in, String out) {
        // drawtext reads the text from a file, so it needs no escaping.
        File textFile = new File(getFilesDir(), "video_text.txt");
        try (FileOutputStream fos = new FileOutputStream(textFile)) {
            fos.write(mDataBinding.etText.getText().toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // ffmpeg then fails on the missing file and the save reports the failure.
        }
        return new String[]{"-y", "-i", in, "-vf", "drawtext=fontfile=/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"
                + ":textfile=" + textFile.getAbsolutePath() + ":expansion=none:fontcolor=white:fontsize=h/10"
                + ":x=(w-text_w)/2:y=(h-text_h)/2", out};
    }
}
