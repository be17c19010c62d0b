/*
 * Click handler that reaches a check-mark image through the clicked view's tag, flips the Boolean
 * state stored in the image's own tag, then has the overview-check activity refresh its check
 * state.
 */
package de.valvidex.sdk.util;

import android.view.View;
import android.widget.ImageView;

import de.valvidex.sdk.Activities.Activities_VideoOverviewCheckActivity;

public class CheckMarkToggleListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ImageView checkMark = (ImageView) v.getTag();
        if ((boolean) checkMark.getTag()) {
            ViewUtils.setCheckIconState(checkMark, false);
            checkMark.setTag(false);
        } else {
            ViewUtils.setCheckIconState(checkMark, true);
            checkMark.setTag(true);

        }
        Activities_VideoOverviewCheckActivity activities_videoActivity = (Activities_VideoOverviewCheckActivity) v.getContext();
        activities_videoActivity.refreshCheckState();
    }

}
