/*
 * Builds a paged waiting screen inside a host container and takes it down again. attach inflates
 * the layout, adds it to the container, looks up the pager and its indicator, wires the adapter
 * and page listener, then blocks touch so pages change only through scrollToPage. Selecting a page
 * starts that page's animation and stores it in currentPage, which detach pauses before removing
 * the views. A one-shot layout listener adds the optional powered-by view after the first layout
 * pass.
 */
package de.valvidex.sdk.util;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import de.valvidex.sdk.Adapters.WaitPagerAdapter;
import de.valvidex.sdk.IDnowSDK;
import de.valvidex.sdk.R;
import de.valvidex.sdk.SdkConfig;
import de.valvidex.sdk.WaitScreenFragment;
import de.valvidex.sdk.views.CircleIndicator;

public class WaitScreen {

    public final FragmentActivity activity;
    public ViewGroup container;
    public ViewPagerCustomDuration pager;
    public CircleIndicator pagerIndicator;
    public View waitScreenView;
    public View poweredByView;
    public WaitScreenFragment currentPage;

    public WaitScreen(final FragmentActivity activity) {
        this.activity = activity;
    }

    public final View inflateWaitScreen() {
        waitScreenView = activity.getLayoutInflater().inflate(R.layout.view_wait_screen, null);
        // The "powered by" view is placed once the pager has been measured
        waitScreenView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final boolean showPoweredBy = IDnowSDK.getShowPoweredBy();
                if (showPoweredBy) {
                    inflatePoweredBy();
                }
                // Removing itself keeps the powered-by view from being added again on every later
                // layout pass.
                waitScreenView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return waitScreenView;
    }

    public final void bindViews(View view) {
        if (view != null) {
            pager = view.findViewById(R.id.waiting_screen_view_pager);
            pagerIndicator = view.findViewById(R.id.waiting_screen_pager_indicator);
        }
    }

    public final void inflatePoweredBy() {
        poweredByView = activity.getLayoutInflater().inflate(R.layout.powered_by_layout, null);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // Places the view just above the pager and indicator; their heights are only known after
        // layout, which is why this runs from the global layout callback.
        params.bottomMargin = pager.getHeight() + pagerIndicator.getHeight();
        poweredByView.setLayoutParams(params);
        container.addView(poweredByView);
    }

    public final void disableTouch() {
        pager.setOnTouchListener(new TouchBlocker(this));
    }

    /**
     * Order matters: the view must exist before it is added and bound, and pager and
     * pagerIndicator must be bound before setUpPager and disableTouch use them.
     */
    public void attach(ViewGroup container) {
        this.container = container;
        inflateWaitScreen();
        container.addView(waitScreenView);
        bindViews(waitScreenView);
        setUpPager();
        disableTouch();
    }

    public void detach() {
        if(currentPage != null) {
            currentPage.pauseAnimation();
        }
        container.removeView(waitScreenView);
        container.removeView(poweredByView);
    }

    public final void setUpPager(){
        WaitPagerAdapter adapter = new WaitPagerAdapter(activity.getSupportFragmentManager());
        pager.setScrollDuration(SdkConfig.waitScreenScrollDuration);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fetches the fragment shown at this position so its animation can be started now
                // and paused later by detach.
                currentPage = (WaitScreenFragment) adapter.instantiateItem(pager, position);
                currentPage.startAnimation();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerIndicator.setViewPager(pager);
    }

    public void scrollToPage(final int position) {
        // Posting to the current thread's looper makes the page change run after the current
        // message has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // A position one past the last WaitPage wraps to the first page; with four pages,
                // position 4 goes to 0.
                pager.setCurrentItem(position==WaitPage.values().length ? 0 : position,true);
            }
        });
    }
}
