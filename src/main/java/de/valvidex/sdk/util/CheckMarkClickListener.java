/*
 * Click handler that flips the check-mark image with a fixed id inside the clicked view, keeps its
 * on/off state as a Boolean in the image's tag, then has the live-stream activity toggle the
 * signature page.
 */
package de.valvidex.sdk.util;

import android.view.View;
import android.widget.ImageView;

import de.valvidex.sdk.Activities.Activities_VideoLiveStreamActivity_Super;
import de.valvidex.sdk.R;

public class CheckMarkClickListener implements View.OnClickListener {

    public final String logTag = "IDNOW_UI_CustomOnClickListenerCheckMark";

    @Override
    public void onClick(View v) {
        ImageView checkMark = v.findViewById(R.id.eSigningCheckMark);
        // toggle the check mark state
        try {
            // The tag must already hold a Boolean. A null or non-Boolean tag throws, and the catch
            // only logs it, so the icon stays unchanged.
            if ((boolean) checkMark.getTag()) {
                ViewUtils.setCheckIconState(checkMark, false);
                checkMark.setTag(false);
            } else {
                ViewUtils.setCheckIconState(checkMark, true);
                checkMark.setTag(true);
            }
        } catch (Exception e) {
            Logger2.logError(logTag, "OnClick failed", e);
        }


        // The activity call still runs after a caught failure. The image's context must be this
        // activity type, or the cast throws.
        Activities_VideoLiveStreamActivity_Super activities_videoActivity = (Activities_VideoLiveStreamActivity_Super) checkMark.getContext();

        activities_videoActivity.toggleSignaturePage(checkMark);
    }
}
