/*
 * Callback that MaintenanceDowntimeDialog invokes when its exit button is pressed.
 */
package de.oblelix.awf.core.dialog;

public interface ExitAppListener {

    void onAppExit();
}
