/*
 * Checks that the main screen opens on the photo panel and that each tab click shows its
 * fragment's entries.
 */
package flc.ast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cszf.sajd.slojdvd.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensEachTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tvPhotoFilter).isShown());
        assertTrue(activity.findViewById(R.id.tvPhotoAdjust).isShown());

        activity.findViewById(R.id.tvTabVideo).performClick();
        // A tab's views exist only once its fragment is attached, so the test waits for them
        // before checking.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.tvVideoClipping) != null);
        for (int id : new int[]{R.id.tvVideoClipping, R.id.tvVideoVariableSpeed, R.id.tvVideoText,
                R.id.tvVideoMosaic, R.id.tvVideoPlaybackInReverse, R.id.tvVideoFilter}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // Switching to video hides the photo panel.
        assertFalse(activity.findViewById(R.id.llPhoto).isShown());

        // The album tab is checked the same way, through its new-album button.
        activity.findViewById(R.id.tvTabAlbum).performClick();
        TestSupport.idleUntil(() -> activity.findViewById(R.id.llNewAlbum) != null);
        assertTrue(activity.findViewById(R.id.llNewAlbum).isShown());
    }
}
