package de.valvidex.sdk.Activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import de.valvidex.sdk.util.ActivityUtils;

/**
 * A screen of the SDK. It counts as open from onCreate to onDestroy, so that the end of an
 * identification can close it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.opened(this);
    }

    @Override
    protected void onDestroy() {
        ActivityUtils.closed(this);
        super.onDestroy();
    }
}
