/*
 * Builds one colour matrix and draws the source through it into a new bitmap, leaving the source
 * unchanged.
 */
package tune;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness and saturation are factors (1 = unchanged, saturation 0 = grey); contrast 0 is
 * unchanged, -1 flat grey, 1 doubled around the middle grey.
 */
public class ColorAdjuster {

    public static Bitmap adjustBitmap(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        float scale = 1 + contrast;
        // The shift keeps 128 fixed, since v becomes 128 + scale·(v − 128): contrast 1 maps 64 to
        // 0 and 192 to 256, clamped to 255.
        float shift = 128 * (1 - scale);
        // postConcat applies this after the saturation step, and brightness follows it, so
        // brightness scales channels that are already contrasted.
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
        ColorMatrix light = new ColorMatrix();
        // Alpha factor 1 here, as in the contrast rows, keeps transparency unchanged.
        light.setScale(brightness, brightness, brightness, 1);
        matrix.postConcat(light);
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        return result;
    }
}
