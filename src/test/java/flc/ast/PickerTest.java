/*
 * Robolectric tests of the pickers: each test writes files into the public DCIM, Pictures and
 * Movies folders with chosen modification times, taps a button that starts a picker, and builds
 * each started screen with next(). The picture and video pickers should list only their own kind,
 * newest first, and a tapped item should open the editor with that file's path in its static
 * field. The album picker toggles items on each tap and, on confirm, copies the checked files into
 * the folder in sAlbumPath.
 */
package flc.ast;

import static android.os.Environment.*;
import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Set;

import cszf.sajd.slojdvd.R;
import flc.ast.activity.*;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    // png or empty .mp4, age s old; pickers list newest first
    private static File media(String dir, String name, int age) throws Exception {
        File f = new File(publicDir(dir), name);
        if (name.endsWith("png")) writePng(f, -1); else f.createNewFile();
        // A negative age gives a time in the future, so the file sorts ahead of one just written;
        // age -5 puts a.mp4 before the ffmpeg output in the video test.
        f.setLastModified(System.currentTimeMillis() - age * 1000L);
        return f;
    }

    private static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.rvSelect);
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void picturePickerOpensPhotoFilter() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tvPhotoFilter).performClick();
        RecyclerView rv = grid(next(main));
        // Runs the looper once so the empty picker has loaded before its grid is counted.
        idleUntil(() -> true);
        assertEquals(0, rv.getChildCount());
        media(DIRECTORY_DCIM, "a.png", 1);
        File pick = media(DIRECTORY_PICTURES, "b.png", 2);
        media(DIRECTORY_MOVIES, "c.mp4", 0);
        main.findViewById(R.id.tvPhotoFilter).performClick();
        rv = grid(next(main));
        // Items sort by time: a.png (1 s) is item 0 and b.png (2 s) is item 1; c.mp4 is not
        // listed, which leaves 2 children.
        clickItem(rv, 1);
        assertEquals(2, rv.getChildCount());
        assertTrue(next(main) instanceof PhotoFilterActivity);
        assertEquals(pick.getPath(), PhotoFilterActivity.sPicPath);
    }

    @Test
    public void videoPickerOpensVideoUpend() throws Exception {
        File pick = makeVideo(new File(publicDir(DIRECTORY_DCIM), "b.mp4"));
        media(DIRECTORY_MOVIES, "a.mp4", -5);
        media(DIRECTORY_PICTURES, "c.png", 0);
        MainActivity main = main();
        main.findViewById(R.id.tvTabVideo).performClick();
        idleUntil(() -> main.findViewById(R.id.tvVideoPlaybackInReverse) != null);
        main.findViewById(R.id.tvVideoPlaybackInReverse).performClick();
        RecyclerView rv = grid(next(main));
        clickItem(rv, 1);
        assertEquals(2, rv.getChildCount());
        assertTrue(next(main) instanceof VideoUpendActivity);
        assertEquals(pick.getPath(), VideoUpendActivity.videoPath);
    }

    @Test
    public void albumPickerCopiesChecked() throws Exception {
        File album = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a");
        MyAlbumActivity.sAlbumPath = AlbumSelectActivity.sAlbumPath = album.getPath();
        media(DIRECTORY_DCIM, "a.png", 0);
        media(DIRECTORY_PICTURES, "b.png", 1);
        media(DIRECTORY_MOVIES, "c.mp4", 2);
        MyAlbumActivity my = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        my.findViewById(R.id.ivAddAlbum).performClick();
        AlbumSelectActivity picker = next(my);
        // Item 1 is tapped twice and ends unchecked, leaving a.png (0 s, item 0) and c.mp4 (2 s,
        // item 2) to be copied.
        for (int i : new int[]{0, 1, 1, 2}) {
            clickItem(grid(picker), i);
        }
        picker.findViewById(R.id.tvRightTitle).performClick();
        idleUntil(picker::isFinishing);
        assertEquals(Set.of("a.png", "c.mp4"), Set.of(album.list()));
    }
}
