package de.oblelix.awf.core.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.ui.FragmentRouter;

/**
 * Hosts the fragment registered for {@link FragmentRouter.Tag#SETTINGS}.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            FragmentRouter.replace(getSupportFragmentManager(), FragmentRouter.Tag.SETTINGS);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
