package de.valvidex.sdk.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * The pages of the wait screen, in order. A page shows its animation, or a progress bar where it
 * has none.
 */
public enum WaitPage {
    AGENT("js.mobile.waitscreen.agent", "An agent will be with you in a moment.", "wait_screen/agent.json"),
    DOCUMENT("js.mobile.waitscreen.document", "Please have your ID document at hand.", "wait_screen/document.json"),
    SURROUNDINGS("js.mobile.waitscreen.surroundings", "Make sure you are in a quiet place with good light.", null);

    private final String key;
    private final String text;
    private final String asset;

    WaitPage(String key, String text, String asset) {
        this.key = key;
        this.text = text;
        this.asset = asset;
    }

    public String description(Context context) {
        return StringResources.getStringWithDefault(context, key, text);
    }

    /**
     * The page's Lottie animation as an asset path, or null when the page has none or the app
     * does not ship it.
     */
    public String animation(Context context) {
        if (asset == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(asset)) {
            return asset;
        } catch (IOException e) {
            return null;
        }
    }
}
