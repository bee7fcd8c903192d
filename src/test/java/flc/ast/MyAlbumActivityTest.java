/*
 * Robolectric tests of one album's screen over a folder of four pictures and one video: grouping
 * by day, selection mode with delete and download, failure handling and title colours.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

import common.AppPaths;
import cszf.sajd.slojdvd.R;
import entity.AlbumItem;
import flc.ast.activity.MyAlbumActivity;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.view.MyTitleView;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumActivityTest {
    private File dir;
    private MyAlbumActivity ac;
    private RecyclerView rv;

    // a-d two days ago, e now
    @Before
    public void open() throws Exception {
        dir = new File(AppPaths.getBasePath(), "albums/album0");
        // Files a to d get times one second apart, so they share a day and keep the order a to d.
        long day = System.currentTimeMillis() - 2 * 86400000L;
        for (int i = 0; i < 5; i++) {
            File f = new File(dir, (char) ('a' + i) + (i == 3 ? ".mp4" : ".png"));
            if (i == 3) makeVideo(f); else writePng(f, 0xff00ff00);
            if (i < 4) f.setLastModified(day + i * 1000);
        }
        // The static album path and title are set before the activity is built, as the screen
        // takes its folder and title from them.
        MyAlbumActivity.sAlbumPath = dir.getPath();
        MyAlbumActivity.title = "Trip";
        ac = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        rv = ac.findViewById(R.id.rvAlbum);
        // Five files plus two padding cells make seven rows.
        idleUntil(() -> rv.getChildCount() == 7);
    }

    private void toggle() {
        ac.getMyTitle().ivRight.performClick();
    }

    private View v(int id) {
        return ac.findViewById(id);
    }

    /**
     * Renders the adapter data as file names, with "-" for a cell that has no path and "^" after
     * each item flagged firstInGroup.
     */
    private String grid() {
        StringBuilder sb = new StringBuilder();
        for (AlbumItem it : ((MyAlbumAdapter) rv.getAdapter()).getData())
            sb.append(it.path == null ? "-" : new File(it.path).getName()).append(it.firstInGroup ? "^ " : " ");
        return sb.toString();
    }

    /**
     * True when any pixel in rows y0 to y1 − 1 is not fully transparent black.
     */
    private boolean inked(Bitmap bm, int y0, int y1) {
        for (int y = y0; y < y1; y++)
            for (int x = 0; x < bm.getWidth(); x++)
                if (bm.getPixel(x, y) != 0) return true;
        return false;
    }

    @Test
    public void groupsByDayUnderDateHeaders() {
        // The four older files are padded with two empty cells to six, so e starts a new row; a, b
        // and c, the old group's first row, carry the flag, as does e.
        assertEquals("a.png^ b.png^ c.png^ d.mp4 - - e.png^ ", grid());
        // h is the space above the first row; the gap before e's row must exceed it, and both
        // bands must hold drawn pixels, which are the day headers.
        int h = rv.getChildAt(0).getTop(), last = rv.getChildAt(6).getTop();
        assertTrue(last - rv.getChildAt(3).getBottom() > h);
        Bitmap bm = Bitmap.createBitmap(rv.getWidth(), last, Bitmap.Config.ARGB_8888);
        rv.draw(new Canvas(bm));
        assertTrue(inked(bm, 0, h));
        assertTrue(inked(bm, last - h, last));
    }

    @Test
    public void deletesTheSelection() {
        // The right title icon enters selection mode, showing the selected icon and the bottom
        // bar.
        toggle();
        assertEquals(R.drawable.xuanzhong, shadowOf(ac.getMyTitle().ivRight.getDrawable()).getCreatedFromResId());
        assertTrue(v(R.id.bottomBar).isShown());
        clickItem(rv, 0);
        clickItem(rv, 3);
        v(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogDeleteConfirm).performClick();
        // Deleting a and d leaves b and c padded with one empty cell, then e; the folder contents,
        // toast, title state 0 and hidden bar show that the mode ended.
        idleUntil(() -> grid().equals("b.png^ c.png^ - e.png^ "));
        assertEquals("[b.png, c.png, e.png]", new TreeSet<>(Arrays.asList(dir.list())).toString());
        assertEquals(ac.getString(R.string.delete_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ac.getMyTitle().getCurrentState());
        assertFalse(v(R.id.bottomBar).isShown());
    }

    // a folder with content can't be deleted
    @Test
    public void failedDeleteEndsWithToast() {
        // Replaces a.png with a non-empty folder of the same name; the screen must still end
        // selection mode, close the dialog and toast failure, leaving the folder in place.
        File a = new File(dir, "a.png");
        a.delete();
        new File(a, "x").mkdirs();
        toggle();
        clickItem(rv, 0);
        v(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogDeleteConfirm).performClick();
        idleUntil(() -> ac.getMyTitle().getCurrentState() == 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ac.getString(R.string.delete_failure), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isDirectory());
    }

    @Test
    public void titleKeepsXmlColours() {
        // Colours given as XML attributes must survive setState(0) as well as construction.
        MyTitleView t = new MyTitleView(ac, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleColor, "#ffffff").addAttribute(R.attr.leftTitleColor, "#ff0000").build());
        assertEquals(Color.WHITE, t.tvTitle.getCurrentTextColor());
        t.setState(0);
        assertEquals(Color.WHITE, t.tvTitle.getCurrentTextColor());
        assertEquals(Color.RED, t.tvLeftTitle.getCurrentTextColor());
    }

    @Test
    public void downloadsToPicturesAndMovies() {
        long size = new File(dir, "d.mp4").length();
        toggle();
        // Rows 1 and 3 are b.png and d.mp4: the picture must land in public Pictures as a PNG and
        // the video in Movies with its byte size unchanged.
        clickItem(rv, 1);
        clickItem(rv, 3);
        v(R.id.tvDownload).performClick();
        idleUntil(() -> ac.getMyTitle().getCurrentState() == 0);
        File[] pics = publicDir("Pictures").listFiles(), movies = publicDir("Movies").listFiles();
        assertTrue(pics.length == 1 && pics[0].getName().endsWith(".png"));
        assertTrue(movies.length == 1 && movies[0].length() == size);
    }

    // toggling off clears it
    @Test
    public void emptySelectionOnlyToasts() {
        toggle();
        clickItem(rv, 0);
        // Toggling off and on again leaves the mode active with an empty selection.
        toggle();
        toggle();
        for (int id : new int[]{R.id.tvDelete, R.id.tvDownload}) {
            idleUntil(() -> true);
            ShadowToast.reset();
            v(id).performClick();
            assertEquals(ac.getString(R.string.please_select_and_try_again), ShadowToast.getTextOfLatestToast());
        }
        idleUntil(() -> true);
        // No confirm dialog appeared, no file was removed and nothing was copied.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, dir.list().length);
        assertEquals(0, publicDir("Pictures").list().length + publicDir("Movies").list().length);
    }
}
