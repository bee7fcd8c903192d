// Stand-in for the image editor's PhotoProcessing: 11 plain per-pixel filters, applied in place (0 = original).
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {
    // Tint colour and weight (of 256) per index: 2 dream, 6 nostalgia, 8 fresh, 9 cold, 10 warm, 11 gold.
    private static final int[] TINT = {0, 0, 0xC376F3, 0, 0, 0, 0x513232, 0, 0x00FF00, 0x2060FF, 0xFF2020, 0xFFC800};
    private static final int[] WEIGHT = {0, 0, 90, 0, 0, 0, 110, 0, 60, 80, 80, 90};

    public static Bitmap filterPhoto(Bitmap bitmap, int index) {
        if (bitmap == null || index <= 0 || index >= TINT.length) return bitmap;
        if (!bitmap.isMutable()) bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) px[i] = filter(px[i], index);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static int filter(int c, int index) {
        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
        switch (index) {
            case 1:
                r = g = b = (r * 77 + g * 150 + b * 29) >> 8;
                break;
            case 3:
                int sr = (r * 101 + g * 197 + b * 48) >> 8;
                int sg = (r * 89 + g * 176 + b * 43) >> 8;
                b = (r * 70 + g * 137 + b * 33) >> 8;
                r = sr;
                g = sg;
                break;
            case 4:
                r = r * 3 / 5;
                g = g * 3 / 5;
                b = b * 3 / 5;
                break;
            case 5:
                r += (255 - r) * 2 / 5;
                g += (255 - g) * 2 / 5;
                b += (255 - b) * 2 / 5;
                break;
            case 7:
                r = 255 - r;
                g = 255 - g;
                b = 255 - b;
                break;
            default:
                int t = TINT[index], k = WEIGHT[index];
                r += (((t >> 16) & 0xFF) - r) * k >> 8;
                g += (((t >> 8) & 0xFF) - g) * k >> 8;
                b += ((t & 0xFF) - b) * k >> 8;
        }
        return (c & 0xFF000000) | Math.min(r, 255) << 16 | Math.min(g, 255) << 8 | Math.min(b, 255);
    }
}
