/*
 * Robolectric tests of the photo filter and adjust screens: each picks one solid-colour PNG
 * through the picker, changes the picture and checks the shown pixels and the saved file; two more
 * test the colour maths alone and screens opened with no picture.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cszf.sajd.slojdvd.R;
import flc.ast.activity.PhotoFilterActivity;
import flc.ast.activity.PicAdjustActivity;

import java.io.File;
import java.util.function.IntSupplier;

import tune.ColorAdjuster;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * Channels are 0x33 red, 0x66 green and 0xCC blue, fully opaque.
     */
    private static final int SRC = 0xFF3366CC;
    private final File mPics = publicDir("Pictures");
    private Activity mPicker;

    private Activity open(int button) throws Exception {
        writePng(new File(mPics, "src.png"), SRC);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // The picker is kept so that saved() can check it closed too; the editor is the next
        // activity that main starts.
        mPicker = next(main);
        clickItem(mPicker.findViewById(R.id.rvSelect), 0);
        return next(main);
    }

    private static Bitmap shown(Activity a, int id) {
        // Null when the view shows nothing or a non-bitmap drawable.
        return a.<ImageView>findViewById(id).getDrawable() instanceof BitmapDrawable d ? d.getBitmap() : null;
    }

    private Bitmap saved(Activity a, String ext) {
        a.findViewById(R.id.tvRightTitle).performClick();
        idleUntil(a::isFinishing);
        assertTrue(mPicker.isFinishing());
        // Takes the first file in Pictures with the given extension other than the source picture.
        return BitmapFactory.decodeFile(mPics.listFiles((d, n) -> n.endsWith(ext) && !n.equals("src.png"))[0].getPath());
    }

    @Test
    public void filter() throws Exception {
        Activity a = open(R.id.tvPhotoFilter);
        idleUntil(() -> shown(a, R.id.ivPic) != null);
        IntSupplier px = () -> colorAt(shown(a, R.id.ivPic));
        RecyclerView rv = a.findViewById(R.id.rvFilter);
        clickItem(rv, 1);
        idleUntil(() -> px.getAsInt() != SRC);
        assertEquals(0, grey(px.getAsInt()));
        // Filter 0 restores the source colour exactly.
        clickItem(rv, 0);
        assertEquals(SRC, px.getAsInt());
        clickItem(rv, 7);
        // Filter 7 maps each channel to 0xFF minus itself, so 0x33, 0x66 and 0xCC become 0xCC,
        // 0x99 and 0x33; the saved PNG keeps that colour.
        idleUntil(() -> px.getAsInt() == 0xFFCC9933);
        assertEquals(0xFFCC9933, colorAt(saved(a, ".png")));
    }

    @Test
    public void adjust() throws Exception {
        Activity a = open(R.id.tvPhotoAdjust);
        idleUntil(() -> shown(a, R.id.ivResult) != null);
        a.findViewById(R.id.tvBrightness).performClick();
        // Raising brightness to 75 lifts red above 0x33 and green above 0x66; saturation 0 then
        // leaves a near-grey pixel.
        a.<SeekBar>findViewById(R.id.sbLight).setProgress(75);
        int c = colorAt(shown(a, R.id.ivResult));
        assertTrue(Color.red(c) > 0x33 && Color.green(c) > 0x66);
        a.findViewById(R.id.tvSaturation).performClick();
        a.<SeekBar>findViewById(R.id.sbSaturation).setProgress(0);
        assertTrue(grey(colorAt(shown(a, R.id.ivResult))) < 3);
        for (int act : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            a.findViewById(R.id.ivCompare).dispatchTouchEvent(MotionEvent.obtain(0, 0, act, 0, 0, 0));
            // ACTION_DOWN is 0, so the source shows while pressed and the result shows after
            // release.
            assertEquals(act == 0, a.findViewById(R.id.ivOrigin).isShown());
            assertEquals(act != 0, a.findViewById(R.id.ivResult).isShown());
        }
        assertNotNull(saved(a, ".jpg"));
    }

    @Test
    public void neutralAdjustKeepsPixels() {
        Bitmap src = Bitmap.createBitmap(new int[]{SRC, Color.RED, Color.GRAY, 0}, 2, 2, Bitmap.Config.ARGB_8888);
        // Factors 1, 1 and 0 give scale 1 and shift 0, an identity matrix, so every pixel matches,
        // the transparent one included, yet the result is a new bitmap.
        Bitmap out = ColorAdjuster.adjustBitmap(src, 1, 1, 0);
        assertNotSame(src, out);
        assertTrue(out.sameAs(src));
    }

    @Test
    public void noPicture() {
        PhotoFilterActivity.sPicPath = null;
        PicAdjustActivity.sPicPath = null;
        Activity f = Robolectric.buildActivity(PhotoFilterActivity.class).setup().get();
        Activity p = Robolectric.buildActivity(PicAdjustActivity.class).setup().get();
        // Moving a bar with no picture loaded must not fail; neither screen shows a bitmap, and
        // the filter list is empty.
        p.<SeekBar>findViewById(R.id.sbSaturation).setProgress(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(f, R.id.ivPic));
        assertEquals(0, f.<RecyclerView>findViewById(R.id.rvFilter).getAdapter().getItemCount());
        assertNull(shown(p, R.id.ivResult));
    }
}
