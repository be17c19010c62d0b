/*
 * Static helper that returns true only for zero-length EditText content, so spaces count as text.
 */
package de.valvidex.android.eid.UI;

import android.widget.EditText;

public final class EditTextUtils {

    static public boolean isEditTextEmpty(EditText editText){
        return editText.getText().toString().isEmpty();
    }

}
