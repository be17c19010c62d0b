package de.valvidex.android.eid.UI;

import android.content.Context;

/**
 * Something that can tell the user about itself in a dialog.
 */
public interface DialogShowable {

    void showDialog(Context context);
}
