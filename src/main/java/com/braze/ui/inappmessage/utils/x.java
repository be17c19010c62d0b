/*
 * Creates a BlendModeColorFilter from a color int and a BlendMode, a class available from API 29.
 */
package com.braze.ui.inappmessage.utils;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class x {
    public static BlendModeColorFilter a(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }
}
