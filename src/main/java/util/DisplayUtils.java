/*
 * Converts sp and dp to pixels using the system display metrics.
 */
package util;

import android.content.res.Resources;

public class DisplayUtils {

    public static float spToPx(int sp) {
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds the value: 3 dp at density 2.625 gives 8.
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
