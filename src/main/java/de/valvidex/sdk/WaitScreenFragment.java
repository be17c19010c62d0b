/*
 * Shows one wait page, chosen by an index passed in the arguments, and moves on to the next step
 * through the host once the page is done. onAttach keeps the context and sets the host, onCreate
 * resolves the page, and onCreateView inflates the layout, binds the views and calls refresh.
 * Refresh needs all three of these, so it must run in that order. A page with an animation reports
 * through the animator listener when the animation ends. A page without one shows a progress bar,
 * and a pausable timer reports through onFinished instead. The timer pauses in onPause and starts
 * again in onResume.
 */
package de.valvidex.sdk;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.Activities.Activities_VideoLiveStreamActivity_Super;
import de.valvidex.sdk.util.PausableCountDownTimer;
import de.valvidex.sdk.util.WaitPage;

public class WaitScreenFragment extends Fragment implements PausableCountDownTimer.TimerCallback {

    /**
     * Argument key that newInstance writes and loadArguments reads back in onCreate.
     */
    public static final String EXTRA_PAGE_NO = "WAITING_SCREEN_PAGE_NO_EXTRA";

    public View rootView;

    public LottieAnimationView animationView;
    public TextView titleView;
    public TextView stateDescription;
    public ProgressBar progressBar;

    public int pageNo;
    public WaitPage page;
    public Context context;
    public PausableCountDownTimer delayedAction;
    public WaitScreenHost host;

    public boolean animationStarted = false;
    public int retryCount = 0;


    public static WaitScreenFragment newInstance(final int pageNo) {
        WaitScreenFragment fragment = new WaitScreenFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_PAGE_NO, pageNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFinished() {
      // Timer callback, used only for pages without an animation, that reports this page's index
      // to the host.
      host.onPageSelected(pageNo);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
        // The host is set only when the attached context is this activity class, and the cast
        // depends on that activity implementing WaitScreenHost. With any other context, host stays
        // null.
        if (context instanceof Activities_VideoLiveStreamActivity_Super) {
            this.host = (WaitScreenHost) context;
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    public final void loadArguments() {
        if (getArguments() != null) {
            this.pageNo = getArguments().getInt(EXTRA_PAGE_NO);
            // The page index is used as the ordinal of WaitPage, so pageNo 2 selects the third
            // constant, and an index outside the enum throws ArrayIndexOutOfBoundsException.
            this.page = WaitPage.values()[this.pageNo];
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.view_wait_screen_fragment, container, false);

        // The views must be bound first, because refresh writes to stateDescription, progressBar
        // and animationView.
        bindViews();
        refresh();

        return this.rootView;
    }

    public final void bindViews() {
        if (this.rootView != null) {
            this.stateDescription = this.rootView.findViewById(R.id.wait_fragment_description);
            this.animationView = this.rootView.findViewById(R.id.wait_fragment_animation);
            this.progressBar = this.rootView.findViewById(R.id.wait_progress_bar);
        }
    }

    /**
     * The flag is set even when the view is hidden and nothing plays. It is cleared only by the
     * end listener.
     */
    public void startAnimation() {
        animationStarted = true;

        if (animationView.getVisibility() == View.VISIBLE) {
            animationView.playAnimation();
            //calls onPageSelected() on the host once the animation has ended
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {}

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Without a host, the flag stays set and no page change is reported.
                    if (host != null) {
                        animationStarted = false;
                        host.onPageSelected(pageNo);

                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
        }
    }

    public final void refresh() {
        updateDescription();
        tintProgressBar();
        updateAnimation();
    }

    public final void updateDescription() {
        String description = this.page.description(this.context);
        // A page with no description shows empty text, so the view never keeps a stale value.
        if (description == null) {
            description = "";
        }
        this.stateDescription.setText(description);

    }

    public void updateAnimation() {
      String animation = this.page.animation(this.context);
      // With no animation, a progress bar replaces the animation view, and the timer advances the
      // page SdkConfig.waitScreenTimeout after the page is shown (onResume); 500 is passed as the
      // second timer argument.
      if (animation == null) {
          animationView.setVisibility(View.GONE);
          progressBar.setVisibility(View.VISIBLE);

          delayedAction = new PausableCountDownTimer(this);
      } else {
          animationView.setAnimation(animation);
      }
    }


    public final void tintProgressBar() {
        // mutate() gives this bar its own drawable state, so the color filter does not tint other
        // bars that share the same drawable.
        Drawable mDrawable = (this.progressBar.getIndeterminateDrawable()).mutate();
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint color.
        mDrawable.setColorFilter(context.getResources().getColor(R.color.wait_screen_progressbar_tint_color),
                PorterDuff.Mode.SRC_IN);
        this.progressBar.setIndeterminateDrawable(mDrawable);
    }

    public void pauseAnimation() {
        // The animation view is visible only when updateAnimation found an animation for this
        // page.
        if (this.animationView.getVisibility() == View.VISIBLE) {
            this.animationView.pauseAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // delayedAction exists only for pages without an animation.
        if (this.delayedAction != null) {
            this.delayedAction.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.delayedAction != null) {
            // This runs on every resume, including the first resume after onCreateView has created
            // the timer.
            this.delayedAction.startTimer(SdkConfig.waitScreenTimeout, 500);
        }
    }
}
