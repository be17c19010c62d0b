/*
 * Saves a PermissionState by its enum name in a private SharedPreferences file, and loads it by
 * matching the stored name against the enum's constants.
 */
package de.valvidex.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import de.valvidex.sdk.util.permissionsManager.PermissionState;

/**
 * Remembers across starts how far the user has refused the permissions.
 */
public class PermissionStatusStore {

    private static final String PREFERENCES = "idnow_sdk_permissions";
    private static final String STATUS = "status";

    private final SharedPreferences preferences;

    public PermissionStatusStore(AppCompatActivity activity) {
        preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * UNKNOWN until a status is saved.
     */
    public PermissionState loadStatus() {
        // A missing key yields null, so it matches no constant. A stored name that no constant has
        // also falls through to UNKNOWN.
        String status = preferences.getString(STATUS, null);
        for (PermissionState state : PermissionState.values()) {
            if (state.name().equals(status)) {
                return state;
            }
        }
        return PermissionState.UNKNOWN;
    }

    public void saveStatus(PermissionState state) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // loadStatus right after sees the new state.
        preferences.edit().putString(STATUS, state.name()).apply();
    }
}
