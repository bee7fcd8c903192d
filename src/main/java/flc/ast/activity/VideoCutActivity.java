package flc.ast.activity;

/**
 * Crops the video, centred, to the chosen frame; the first frame keeps it as it is.
 */
public class VideoCutActivity extends VideoEditActivity {

    public static String videoPath = "";
    private static final String[] NAMES = {"原始", "1:1", "4:3", "16:9"};
    private static final int[][] RATIOS = {null, {1, 1}, {4, 3}, {16, 9}};

    @Override
    public void initView() {
        super.initView();
        setCutOptions(NAMES, 0);
    }

    @Override
    protected String getVideoPath() {
        return videoPath;
    }

    @Override
    protected String[] getCmd(String in, String out) {
        int[] r = RATIOS[mIndex];
        if (r == null) {
            return null;
        }
        // Largest even-sized w:h = r[0]:r[1] inside the frame; crop centres by default.
        String w = "'2*trunc(min(iw,ih*" + r[0] + "/" + r[1] + ")/2)'";
        String h = "'2*trunc(min(ih,iw*" + r[1] + "/" + r[0] + ")/2)'";
        return new String[]{"-y", "-i", in, "-vf", "crop=" + w + ":" + h, out};
    }
}
