/*
 * Looks up key through StringResources and shows the result in the view, with defaultText as the
 * fallback.
 */
package de.valvidex.sdk.Activities;

import android.content.Context;
import android.widget.TextView;

import de.valvidex.sdk.util.StringResources;

public class TextLocalizer {

    /**
     * Shows the translation of key, or defaultText.
     */
    public static void setLocalizedText(String defaultText, Context context, String key, TextView view) {
        view.setText(StringResources.getStringWithDefault(context, key, defaultText));
    }
}
