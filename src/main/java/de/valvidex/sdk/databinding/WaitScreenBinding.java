/*
 * Binds the view_wait_screen layout: a LinearLayout root holding a CircleIndicator and a
 * ViewPagerCustomDuration. The inflate overloads create the tree and pass it to bind. bind finds
 * both views by id and returns an instance holding them with the root.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;
import de.valvidex.sdk.util.ViewPagerCustomDuration;
import de.valvidex.sdk.views.CircleIndicator;

public final class WaitScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleIndicator waitingScreenPagerIndicator;

  @NonNull
  public final ViewPagerCustomDuration waitingScreenViewPager;

  public WaitScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator waitingScreenPagerIndicator,
      @NonNull ViewPagerCustomDuration waitingScreenViewPager) {
    this.rootView = rootView;
    this.waitingScreenPagerIndicator = waitingScreenPagerIndicator;
    this.waitingScreenViewPager = waitingScreenViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since attachToRoot is false. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wait_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitScreenBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is looked up before the pager. If both are missing, id still holds the
    // indicator's id at the break, so only that id is named.
    missingId: {
      id = R.id.waiting_screen_pager_indicator;
      CircleIndicator waitingScreenPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitingScreenPagerIndicator == null) {
        break missingId;
      }

      id = R.id.waiting_screen_view_pager;
      ViewPagerCustomDuration waitingScreenViewPager = ViewBindings.findChildViewById(rootView, id);
      if (waitingScreenViewPager == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout. It runs only after both
      // children were found.
      return new WaitScreenBinding((LinearLayout) rootView, waitingScreenPagerIndicator,
          waitingScreenViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
