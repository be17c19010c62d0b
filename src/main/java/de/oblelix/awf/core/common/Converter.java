package de.oblelix.awf.core.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class Converter {

    public static int dpToPixel(int dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int pixelsToDp(int pixels, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return pixels / (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
