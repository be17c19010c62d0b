package de.valvidex.sdk.Activities;

import android.content.Context;
import android.widget.TextView;

import de.valvidex.sdk.IDnowSDK;

public class TextBinder {

    /**
     * Shows the SDK's translation of key, or defaultText.
     */
    public static void bind(String defaultText, IDnowSDK sdk, Context context, String key, TextView view) {
        view.setText(sdk.getStringWithDefault(context, key, defaultText));
    }
}
