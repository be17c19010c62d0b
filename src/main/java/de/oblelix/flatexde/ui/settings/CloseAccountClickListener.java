/*
 * Forwards a preference click to SettingsFragment.closeAccount with the clicked preference,
 * returning true so the click counts as handled.
 */
package de.oblelix.flatexde.ui.settings;

import androidx.preference.Preference;

public final class CloseAccountClickListener implements Preference.OnPreferenceClickListener {
	public final SettingsFragment fragment;

	public CloseAccountClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		fragment.closeAccount(preference);
		return true;
	}
}
