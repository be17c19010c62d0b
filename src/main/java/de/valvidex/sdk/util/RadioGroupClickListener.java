/*
 * Click handler for a pair of option views: clicking one marks its check-mark image checked and
 * the anchor view's image unchecked.
 */
package de.valvidex.sdk.util;

import android.view.View;
import android.widget.ImageView;

public class RadioGroupClickListener implements View.OnClickListener {

    public final View anchorView;

    public RadioGroupClickListener(View otherRadioGroupView) {
        this.anchorView = otherRadioGroupView;
    }

    public final void setCheckedState(View v, boolean checkedState) {
        // Each view's tag must hold the ImageView it controls. That image's own tag then records
        // the Boolean state.
        ImageView checkMark = (ImageView) v.getTag();
        if (!checkedState) {
            ViewUtils.setCheckIconState(checkMark, false);
            checkMark.setTag(false);
        } else {
            ViewUtils.setCheckIconState(checkMark, true);
            checkMark.setTag(true);
        }
    }

    @Override
    public void onClick(View v) {
        setCheckedState(v, true);
        setCheckedState(anchorView, false);
    }
}
