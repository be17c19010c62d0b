/*
 * Wraps a layout whose root is a RelativeLayout and holds references to the views it needs:
 * chooser arrows, backgrounds, text fields, several LottieAnimationView instances, a
 * UI_AnimationView, a progress FrameLayout and a nested NameVerificationBinding. Either inflate
 * overload inflates the layout and passes the root to bind; callers with a root they already have
 * call bind directly. bind looks up every required child in a fixed order. It stops at the first
 * one that is absent, and that order decides which id is reported when several are missing. Once
 * built, the object only exposes its final fields.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;
import de.valvidex.sdk.util.UI_AnimationView;

/** View binding for the activity_entry layout. */
public final class ActivityEntryBinding implements ViewBinding {
    /**
     * The layout root. The parent field below refers to this same object.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView arrowChooserEid;

    @NonNull
    public final LottieAnimationView arrowChooserVip;

    @NonNull
    public final LinearLayout chooserBackgroundEid;

    @NonNull
    public final LinearLayout chooserBackgroundVi;

    @NonNull
    public final TextView chooserPageEidDesc;

    @NonNull
    public final TextView chooserPageEidTime;

    @NonNull
    public final TextView chooserPageEidTitle;

    @NonNull
    public final TextView chooserPageTitle;

    @NonNull
    public final TextView chooserPageVidDesc;

    @NonNull
    public final TextView chooserPageVidTime;

    @NonNull
    public final TextView chooserPageVidTitle;

    @NonNull
    public final LottieAnimationView eidAnimation;

    @NonNull
    public final LinearLayout eidIdentLayout;

    /**
     * The only field typed as UI_AnimationView. bind's lookup for it returns null if the view with
     * that id is of another type; findChildViewById casts generically, so a mismatch throws
     * ClassCastException instead.
     */
    @NonNull
    public final UI_AnimationView icon;

    @NonNull
    public final LinearLayout idmethodLayout;

    @NonNull
    public final FrameLayout idnowProgressBar;

    /**
     * Holds a nested binding rather than a View. Its views are reached through this object, and
     * its own root is the view found under name_verification_layout.
     */
    @NonNull
    public final NameVerificationBinding nameVerificationLayout;

    /**
     * Not looked up by id: bind fills it from the root it was given. It is therefore always
     * identical to rootView and can never be reported missing.
     */
    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final LottieAnimationView poweredByIdnow;

    @NonNull
    public final LottieAnimationView progressGif;

    @NonNull
    public final LottieAnimationView usedLogoEid;

    @NonNull
    public final LinearLayout videoIdentLayout;

    @NonNull
    public final LottieAnimationView videoidentAnimation;

    @NonNull public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params, because the parent is
        // null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When attachToRoot is true it would return the
        // parent instead of the layout root, and bind would then search the wrong tree. The root
        // is added manually instead. Passing attachToParent true with a null parent fails at
        // addView with NullPointerException.
        View root = inflater.inflate(R.layout.activity_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEntryBinding bind(@NonNull View rootView) {
        // On the first missing required view, leave the block and report its id.
        int id;
        // Each failed lookup breaks out with id still holding the id that failed. Only a run in
        // which all twenty-one lookups succeed reaches the return.
        missingId: {
            id = R.id.arrow_chooser_eid;
            // findChildViewById checks only the descendants of rootView, not rootView itself.
            LottieAnimationView arrowChooserEid = ViewBindings.findChildViewById(rootView, id);
            if (arrowChooserEid == null) {
                break missingId;
            }

            id = R.id.arrow_chooser_vip;
            LottieAnimationView arrowChooserVip = ViewBindings.findChildViewById(rootView, id);
            if (arrowChooserVip == null) {
                break missingId;
            }

            id = R.id.chooser_background_eid;
            LinearLayout chooserBackgroundEid = ViewBindings.findChildViewById(rootView, id);
            if (chooserBackgroundEid == null) {
                break missingId;
            }

            id = R.id.chooser_background_vi;
            LinearLayout chooserBackgroundVi = ViewBindings.findChildViewById(rootView, id);
            if (chooserBackgroundVi == null) {
                break missingId;
            }

            id = R.id.chooser_page_eid_desc;
            TextView chooserPageEidDesc = ViewBindings.findChildViewById(rootView, id);
            if (chooserPageEidDesc == null) {
                break missingId;
            }

            id = R.id.chooser_page_eid_time;
            TextView chooserPageEidTime = ViewBindings.findChildViewById(rootView, id);
            if (chooserPageEidTime == null) {
                break missingId;
            }

            id = R.id.chooser_page_eid_title;
            TextView chooserPageEidTitle = ViewBindings.findChildViewById(rootView, id);
            if (chooserPageEidTitle == null) {
                break missingId;
            }

            id = R.id.chooser_page_title;
            TextView chooserPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (chooserPageTitle == null) {
                break missingId;
            }

            id = R.id.chooser_page_vid_desc;
            TextView chooserPageVidDesc = ViewBindings.findChildViewById(rootView, id);
            if (chooserPageVidDesc == null) {
                break missingId;
            }

            id = R.id.chooser_page_vid_time;
            TextView chooserPageVidTime = ViewBindings.findChildViewById(rootView, id);
            if (chooserPageVidTime == null) {
                break missingId;
            }

            id = R.id.chooser_page_vid_title;
            TextView chooserPageVidTitle = ViewBindings.findChildViewById(rootView, id);
            if (chooserPageVidTitle == null) {
                break missingId;
            }

            // From here the ids switch to camelCase entries such as eidAnimation, so they must
            // match the layout exactly as written.
            id = R.id.eidAnimation;
            LottieAnimationView eidAnimation = ViewBindings.findChildViewById(rootView, id);
            if (eidAnimation == null) {
                break missingId;
            }

            id = R.id.eidIdentLayout;
            LinearLayout eidIdentLayout = ViewBindings.findChildViewById(rootView, id);
            if (eidIdentLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            UI_AnimationView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.idmethod_layout;
            LinearLayout idmethodLayout = ViewBindings.findChildViewById(rootView, id);
            if (idmethodLayout == null) {
                break missingId;
            }

            id = R.id.idnowProgressBar;
            FrameLayout idnowProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (idnowProgressBar == null) {
                break missingId;
            }

            id = R.id.name_verification_layout;
            // Fetched as a plain View because the next line wraps it in a binding rather than
            // keeping the view itself.
            View nameVerificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameVerificationLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Any exception it throws leaves this method at
            // once, so a problem inside the nested layout surfaces before a later missing id such
            // as powered_by_idnow would.
            NameVerificationBinding binding_nameVerificationLayout = NameVerificationBinding.bind(nameVerificationLayout);

            // This cast happens partway through the lookups, so a root that is not a
            // RelativeLayout fails here with ClassCastException. The later ids are never checked
            // in that case. id is not updated, because this step is not a lookup.
            RelativeLayout parent = (RelativeLayout) rootView;

            // Lookups resume after the nested binding and the parent cast. Example: if only
            // progress_gif is missing, id becomes R.id.progress_gif and the error names it. The
            // checks for used_logo_eid and the ids after it are never run.
            id = R.id.powered_by_idnow;
            LottieAnimationView poweredByIdnow = ViewBindings.findChildViewById(rootView, id);
            if (poweredByIdnow == null) {
                break missingId;
            }

            id = R.id.progress_gif;
            LottieAnimationView progressGif = ViewBindings.findChildViewById(rootView, id);
            if (progressGif == null) {
                break missingId;
            }

            id = R.id.used_logo_eid;
            LottieAnimationView usedLogoEid = ViewBindings.findChildViewById(rootView, id);
            if (usedLogoEid == null) {
                break missingId;
            }

            id = R.id.videoIdentLayout;
            LinearLayout videoIdentLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoIdentLayout == null) {
                break missingId;
            }

            id = R.id.videoidentAnimation;
            LottieAnimationView videoidentAnimation = ViewBindings.findChildViewById(rootView, id);
            if (videoidentAnimation == null) {
                break missingId;
            }

            // Casts rootView a second time, so rootView and parent end up as the same
            // RelativeLayout. The argument order must match the constructor, because several
            // neighbouring parameters share a type and would swap silently.
            return new ActivityEntryBinding((RelativeLayout) rootView, arrowChooserEid,
                    arrowChooserVip, chooserBackgroundEid, chooserBackgroundVi,
                    chooserPageEidDesc, chooserPageEidTime, chooserPageEidTitle, chooserPageTitle,
                    chooserPageVidDesc, chooserPageVidTime, chooserPageVidTitle, eidAnimation,
                    eidIdentLayout, icon, idmethodLayout, idnowProgressBar,
                    binding_nameVerificationLayout, parent, poweredByIdnow, progressGif, usedLogoEid,
                    videoIdentLayout, videoidentAnimation);
        }
        // Resolves the int id to its full package:id/entry name for the message. An id unknown to
        // the resources would make getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Copies each argument into its field without checking for null. Only bind guarantees that all
     * of them are present.
     */
    public ActivityEntryBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView arrowChooserEid,
            @NonNull LottieAnimationView arrowChooserVip,
            @NonNull LinearLayout chooserBackgroundEid, @NonNull LinearLayout chooserBackgroundVi,
            @NonNull TextView chooserPageEidDesc, @NonNull TextView chooserPageEidTime,
            @NonNull TextView chooserPageEidTitle, @NonNull TextView chooserPageTitle,
            @NonNull TextView chooserPageVidDesc, @NonNull TextView chooserPageVidTime,
            @NonNull TextView chooserPageVidTitle, @NonNull LottieAnimationView eidAnimation,
            @NonNull LinearLayout eidIdentLayout, @NonNull UI_AnimationView icon,
            @NonNull LinearLayout idmethodLayout, @NonNull FrameLayout idnowProgressBar,
            @NonNull NameVerificationBinding nameVerificationLayout,
            @NonNull RelativeLayout parent, @NonNull LottieAnimationView poweredByIdnow,
            @NonNull LottieAnimationView progressGif, @NonNull LottieAnimationView usedLogoEid,
            @NonNull LinearLayout videoIdentLayout,
            @NonNull LottieAnimationView videoidentAnimation) {
        this.rootView = rootView;
        this.arrowChooserEid = arrowChooserEid;
        this.arrowChooserVip = arrowChooserVip;
        this.chooserBackgroundEid = chooserBackgroundEid;
        this.chooserBackgroundVi = chooserBackgroundVi;
        this.chooserPageEidDesc = chooserPageEidDesc;
        this.chooserPageEidTime = chooserPageEidTime;
        this.chooserPageEidTitle = chooserPageEidTitle;
        this.chooserPageTitle = chooserPageTitle;
        this.chooserPageVidDesc = chooserPageVidDesc;
        this.chooserPageVidTime = chooserPageVidTime;
        this.chooserPageVidTitle = chooserPageVidTitle;
        this.eidAnimation = eidAnimation;
        this.eidIdentLayout = eidIdentLayout;
        this.icon = icon;
        this.idmethodLayout = idmethodLayout;
        this.idnowProgressBar = idnowProgressBar;
        this.nameVerificationLayout = nameVerificationLayout;
        // Stored separately although it is the same object as rootView, so callers can reach the
        // root under either name.
        this.parent = parent;
        this.poweredByIdnow = poweredByIdnow;
        this.progressGif = progressGif;
        this.usedLogoEid = usedLogoEid;
        this.videoIdentLayout = videoIdentLayout;
        this.videoidentAnimation = videoidentAnimation;
    }

    /**
     * Returns the root typed as View for ViewBinding; getRootView returns the same object typed as
     * RelativeLayout.
     */
    @Override
    @NonNull public View getRoot() {
        return rootView;
    }
}
