/*
 * Robolectric tests of album creation: each builds the main screen, walks the album tab into the
 * new-album screen and picks a cover through the picker, then checks folders, cover files, list
 * rows and the album screen that a row opens.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import java.io.File;
import cszf.sajd.slojdvd.R;
import data.AlbumStore;
import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.NewAlbumActivity;
import flc.ast.activity.SelectActivity;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private final ActivityController<MainActivity> mMain = buildActivity(MainActivity.class).setup();
    private final MainActivity main = mMain.get();

    /**
     * Idling the main looper lets the album tab's fragment attach before llNewAlbum is looked up;
     * the new-album activity is then built from the intent that main started.
     */
    private ActivityController<NewAlbumActivity> open() {
        main.findViewById(R.id.tvTabAlbum).performClick();
        shadowOf(main.getMainLooper()).idle();
        main.findViewById(R.id.llNewAlbum).performClick();
        return buildActivity(NewAlbumActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private int colorOf(View v) {
        return colorAt(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap());
    }

    // Red cover from the picker; returns the tab's list.
    private RecyclerView create(String name) throws Exception {
        // The red PNG in public Pictures is what the picker offers as item 0.
        writePng(new File(publicDir(Environment.DIRECTORY_PICTURES), "p.png"), Color.RED);
        ActivityController<NewAlbumActivity> c = open();
        NewAlbumActivity ac = c.get();
        ac.findViewById(R.id.clCover).performClick();
        SelectActivity select = next(ac);
        clickItem(select.findViewById(R.id.rvSelect), 0);
        // Picking closes the picker and shows the red cover; the new-album screen stays registered
        // on EventBus until it is destroyed.
        assertTrue(select.isFinishing());
        assertEquals(Color.RED, colorOf(ac.findViewById(R.id.ivCover)));
        assertTrue(EventBus.getDefault().isRegistered(ac));
        ((TextView) ac.findViewById(R.id.etAlbumName)).setText(name);
        ac.findViewById(R.id.tvNew).performClick();
        assertTrue(ac.isFinishing());
        c.destroy();
        assertFalse(EventBus.getDefault().isRegistered(ac));
        // Pausing and resuming main makes the album tab reload, and the wait covers the list
        // filling in afterwards.
        mMain.pause().resume();
        RecyclerView rv = main.findViewById(R.id.rvAlbum);
        idleUntil(() -> rv.getChildCount() > 0);
        return rv;
    }

    private CharSequence name(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tvAlbumName)).getText();
    }

    @Test
    public void createsAlbum() throws Exception {
        RecyclerView rv = create("Trip");
        // The first album gets the folder albums/album0 in the app files dir, and one file appears
        // in cover.
        assertTrue(new File(main.getFilesDir(), "albums/album0").isDirectory());
        assertEquals(1, new File(main.getFilesDir(), "cover").list().length);
        assertEquals("Trip", name(rv, 0));
        assertEquals(Color.RED, colorOf(rv.getChildAt(0).findViewById(R.id.ivAlbumCover)));
    }

    @Test
    public void listsAndOpensAlbums() throws Exception {
        create("Trip");
        RecyclerView rv = create("Home");
        // Rows follow creation order, and tapping the second row opens MyAlbumActivity titled with
        // that album's name and pointed at album1.
        assertEquals("Trip", name(rv, 0));
        assertEquals("Home", name(rv, 1));
        clickItem(rv, 1);
        MyAlbumActivity album = next(main);
        assertEquals("Home", album.getMyTitle().tvTitle.getText());
        assertEquals(new File(main.getFilesDir(), "albums/album1").getPath(), MyAlbumActivity.sAlbumPath);
    }

    @Test
    public void newFolderAfterOneIsDeleted() throws Exception {
        create("Trip");
        create("Home");
        // Deleting the empty album0 folder leaves one folder on disk, so the third album's folder
        // must still differ from the second's.
        assertTrue(new File(main.getFilesDir(), "albums/album0").delete());
        create("Work");
        assertNotEquals(AlbumStore.getAlbums().get(1).getAlbumPath(), AlbumStore.getAlbums().get(2).getAlbumPath());
    }

    @Test
    public void refusesWithoutNameOrCover() {
        NewAlbumActivity ac = open().get();
        View tvNew = ac.findViewById(R.id.tvNew);
        tvNew.performClick();
        // An empty name is rejected before the cover is checked; with either check failing no
        // album is stored and getAlbums stays null.
        assertEquals(ac.getString(R.string.please_enter_the_album_name), getTextOfLatestToast());
        ((TextView) ac.findViewById(R.id.etAlbumName)).setText("Trip");
        tvNew.performClick();
        assertEquals(ac.getString(R.string.please_upload_cover), getTextOfLatestToast());
        assertNull(AlbumStore.getAlbums());
    }
}
