package de.oblelix.awf.core.ui.utils;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the settings fragments.
 */
public abstract class BasePreferenceFragmentCompat extends PreferenceFragmentCompat {
}
