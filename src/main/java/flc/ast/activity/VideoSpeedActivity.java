/*
 * Offers three speeds with 1x preselected. A chosen speed s becomes setpts=PTS/s for the video and
 * atempo=s for the audio, so both tracks keep the same length.
 */
package flc.ast.activity;

/**
 * Changes the speed of video and audio; 1x keeps the video as it is.
 */
public class VideoSpeedActivity extends VideoEditActivity {

    public static String videoPath = "";
    private static final String[] SPEEDS = {"0.5x", "1x", "2x"};

    @Override
    public void initView() {
        super.initView();
        setCutOptions(SPEEDS, 1);
    }

    @Override
    protected String getVideoPath() {
        return videoPath;
    }

    @Override
    protected String[] getCmd(String in, String out) {
        // "2x" becomes "2", so setpts=PTS/2 halves the timestamps; "1x" returns null and the
        // source is saved unchanged.
        String speed = SPEEDS[mIndex].replace("x", "");
        if ("1".equals(speed)) {
            return null;
        }
        return new String[]{"-y", "-i", in, "-filter:v", "setpts=PTS/" + speed, "-filter:a", "atempo=" + speed, out};
    }
}
