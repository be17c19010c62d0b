package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import de.valvidex.sdk.Activities.agentlanguage.ActivityAgentLanguage;
import de.valvidex.sdk.databinding.AgentLanguageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The SDK's agent-language screen, opened by its intent: the chosen language is returned and stored. */
@RunWith(RobolectricTestRunner.class)
public class AgentLanguageTest {

    @Test
    public void chosenLanguageIsReturnedAndStored() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("idnow_sdk_translations", Context.MODE_PRIVATE).edit().putString("js.languages.DE", "Deutsch").commit();
        Intent intent = new Intent(app, ActivityAgentLanguage.class)
                .putExtra(ActivityAgentLanguage.EXTRA_LANGUAGES, new String[] {"DE", "en"});
        Activity screen = Robolectric.buildActivity(ActivityAgentLanguage.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AgentLanguageBinding view = AgentLanguageBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        view.languageList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deutsch", view.selectedLanguage.getText().toString());
        view.continueButton.performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("de", shadow.getResultIntent().getStringExtra(ActivityAgentLanguage.EXTRA_LANGUAGE));
        assertEquals("de", app.getSharedPreferences("idnow_sdk", Context.MODE_PRIVATE).getString("locale", null));
    }
}
