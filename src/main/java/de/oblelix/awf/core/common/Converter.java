/*
 * Converts between dp and physical pixels with the factor densityDpi / 160 (DENSITY_DEFAULT),
 * rounding to the nearest int.
 */
package de.oblelix.awf.core.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class Converter {

    public static int dpToPixel(int dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: at densityDpi 480 the factor is 3, so 10 dp gives 30 px, and pixelsToDp divides
        // to turn 30 px back into 10.
        return Math.round(dp * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public static int pixelsToDp(int pixels, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(pixels / (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }
}
