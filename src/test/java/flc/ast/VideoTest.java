/*
 * Robolectric tests of the video editing screens, each reached from the home screen's video tab
 * through the picker by open(). Test videos are made with ffmpeg, and results are checked by
 * decoding them to raw RGB or by asking ffprobe. save() taps the screen's save button, waits until
 * it finishes, checks that the picker set by the latest open() closed too, and returns the file in
 * public Movies.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.IntStream;

import cszf.sajd.slojdvd.R;
import flc.ast.activity.*;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Bytes in one 160x120 rgb24 frame: 3 per pixel, 57600 in all.
     */
    private static final int FRAME = 160 * 120 * 3;
    private Activity mPicker;

    @Test
    public void reversesAndSaves() throws Exception {
        File src = makeVideo(dcim("a.mp4"));
        VideoUpendActivity up = open(R.id.tvVideoPlaybackInReverse, src);
        // The total time comes from the 2000 ms duration that open() registers.
        assertEquals(" / 00:02", ((TextView) up.findViewById(R.id.tvTotalTime)).getText().toString());
        VideoView view = up.findViewById(R.id.videoView);
        assertTrue(view.isPlaying());
        up.findViewById(R.id.tvInvert).performClick();
        // Reversing is done once the view has switched from the source to another path.
        idleUntil(() -> !src.getPath().equals(shadowOf(view).getVideoPath()));
        assertTrue(shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString()
                .startsWith(up.getString(R.string.upend_ing)));
        assertTrue(view.isPlaying());
        File out = new File(shadowOf(view).getVideoPath());
        byte[] a = rgb(src), b = rgb(out);
        // The output's first frame is compared with the source's last, which starts FRAME bytes
        // before the end; a mean byte difference under 3 counts as equal.
        assertTrue(diff(b, a, a.length - FRAME) < 3);

        up.findViewById(R.id.ivPlayFull).performClick();
        VideoView full = next(up).findViewById(R.id.videoView);
        // Full-screen playback gets the picked source, not the reversed copy.
        assertEquals(src.getPath(), shadowOf(full).getVideoPath());
        assertTrue(full.isPlaying());
        assertArrayEquals(Files.readAllBytes(out.toPath()), Files.readAllBytes(save(up).toPath()));
    }

    @Test
    public void unreadableFails() throws Exception {
        File bad = Files.write(dcim("bad.mp4").toPath(), new byte[]{1, 2, 3}).toFile();
        Activity up = open(R.id.tvVideoPlaybackInReverse, bad);
        up.findViewById(R.id.tvInvert).performClick();
        idleUntil(() -> up.getString(R.string.upend_def).equals(ShadowToast.getTextOfLatestToast()));
        // When reversing fails, saving still writes the picked bytes unchanged.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(save(up).toPath()));
    }

    @Test
    public void cropsToSquare() throws Exception {
        // The space in the name is harmless here, as probe passes ffmpeg separate arguments.
        VideoCutActivity cut = open(R.id.tvVideoClipping, makeVideo(dcim("my clip.mp4")));
        clickItem(cut.findViewById(R.id.rvOption), 1);
        assertEquals("120,120", probe(save(cut), "v:0", "width,height"));
    }

    @Test
    public void doublesSpeed() throws Exception {
        VideoSpeedActivity speed = open(R.id.tvVideoVariableSpeed, makeVideo(dcim("a.mp4")));
        // A 2 s source should last about 1 s, within 0.2 s, in both its video and its audio
        // stream.
        clickItem(speed.findViewById(R.id.rvOption), 2);
        File out = save(speed);
        for (String stream : new String[]{"v:0", "a:0"}) {
            assertEquals(1, Double.parseDouble(probe(out, stream, "duration")), 0.2);
        }
    }

    @Test
    public void burnsText() throws Exception {
        VideoTextActivity text = open(R.id.tvVideoText, black());
        text.findViewById(R.id.tvRightTitle).performClick();
        assertEquals(text.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());
        ((EditText) text.findViewById(R.id.etText)).setText("Hi");
        // On a black video only burned-in text can make a byte of the first frame brighter than
        // 200.
        assertTrue(max(rgb(save(text))) > 200);
    }

    @Test
    public void tintsRed() throws Exception {
        VideoFilterActivity filter = open(R.id.tvVideoFilter, black());
        clickItem(filter.findViewById(R.id.rvOption), 0);
        File out = save(filter);
        byte[] px = rgb(out);
        // The first pixel of the tinted black video must be strongly red: red above 200, green
        // under 60.
        assertTrue((px[0] & 255) > 200 && (px[1] & 255) < 60);
        assertEquals("yuv420p", probe(out, "v:0", "pix_fmt"));
    }

    // Video tab -> button -> picker -> the only video.
    private <T extends Activity> T open(int button, File video) {
        // Robolectric's retriever only returns metadata registered like this; 2000 ms matches the
        // 2 s test videos.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabVideo).performClick();
        // The button exists only after the looper has shown the tab's content.
        idleUntil(() -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
        mPicker = next(main);
        clickItem(mPicker.findViewById(R.id.rvSelect), 0);
        return next(main);
    }

    // Saves; the copy in public Movies, screen and picker closed.
    private File save(Activity screen) {
        screen.findViewById(R.id.tvRightTitle).performClick();
        idleUntil(screen::isFinishing);
        assertTrue(mPicker.isFinishing());
        // Takes the first file listed, so Movies must hold only the saved copy.
        return publicDir(Environment.DIRECTORY_MOVIES).listFiles()[0];
    }

    private static File dcim(String name) {
        return new File(publicDir(Environment.DIRECTORY_DCIM), name);
    }

    private static File black() throws Exception {
        ffmpeg("-f lavfi -i color=black:s=160x120:d=2 " + dcim("b.mp4"));
        return dcim("b.mp4");
    }

    // All frames as RGB bytes.
    private static byte[] rgb(File file) throws Exception {
        return ffmpeg("-i " + file + " -f rawvideo -pix_fmt rgb24 -");
    }

    private static byte[] ffmpeg(String args) throws Exception {
        // Arguments are split on single spaces, so no path passed here may contain one.
        Process p = new ProcessBuilder(("ffmpeg -nostdin -v error -y " + args).split(" ")).start();
        byte[] out = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return out;
    }

    // Mean byte difference of a's first frame and b's at off.
    private static double diff(byte[] a, byte[] b, int off) {
        // b must hold at least off + FRAME bytes.
        return IntStream.range(0, FRAME).map(i -> Math.abs((a[i] & 255) - (b[off + i] & 255))).average().getAsDouble();
    }

    private static int max(byte[] f) {
        return IntStream.range(0, FRAME).map(i -> f[i] & 255).max().getAsInt();
    }
}
