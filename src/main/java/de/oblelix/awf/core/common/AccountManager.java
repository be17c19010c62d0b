package de.oblelix.awf.core.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AccountManager {

    public void deleteAccount(Context context) {

        // Only reads the current user; nothing is removed here.
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String username = sharedPref.getString("CURRENT_USER", "");
    }
}
