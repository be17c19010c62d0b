/*
 * Holds typed references to the views of the activity_agent_language layout, so callers reach each
 * child without repeated lookups. Either inflate overload creates the layout and passes its root
 * to bind. bind finds each required child by id and hands the results to the constructor; code
 * that already has an inflated root calls bind directly. The root must be a FrameLayout and every
 * listed child must exist, or bind throws before any binding object exists. All fields are final,
 * so a binding keeps the same view references for its whole life.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;
import de.valvidex.sdk.views.TokenRetriesView;

public final class AgentLanguageBinding implements ViewBinding {
  /**
   * Top of the inflated layout and the value getRoot returns; every other field is a view found
   * beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LottieAnimationView agentAnimationList;

  @NonNull
  public final ConstraintLayout agentLanguageLayout;

  @NonNull
  public final TextView agentLanguageTextList;

  /**
   * A ConstraintLayout Group's visibility applies to the views it references, as with listGroup
   * and selectedItemGroup, so changing one of these fields can show or hide several views at once.
   */
  @NonNull
  public final Group animationUnderListGroup;

  @NonNull
  public final TextView changeLanguage;

  @NonNull
  public final LinearLayout chooseLanguageLayout;

  @NonNull
  public final TextView choosePreferredLanguage;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final View expandingView;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final Group listGroup;

  @NonNull
  public final LinearLayout listLinearLayout;

  @NonNull
  public final LottieAnimationView logo;

  @NonNull
  public final LottieAnimationView poweredByView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final Group selectedItemGroup;

  @NonNull
  public final TextView selectedLanguage;

  @NonNull
  public final View spacerView;

  /**
   * TokenRetriesView is a view class from this SDK; bind only needs a view with the id
   * tokenRetriesView, which it assigns to this type.
   */
  @NonNull
  public final TokenRetriesView tokenRetriesView;

  /**
   * Stores the given views without checking them; bind is the path that makes sure each one was
   * actually found under rootView.
   */
  public AgentLanguageBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionIcon,
      @NonNull LottieAnimationView agentAnimationList,
      @NonNull ConstraintLayout agentLanguageLayout, @NonNull TextView agentLanguageTextList,
      @NonNull Group animationUnderListGroup, @NonNull TextView changeLanguage,
      @NonNull LinearLayout chooseLanguageLayout, @NonNull TextView choosePreferredLanguage,
      @NonNull Button continueButton, @NonNull View expandingView,
      @NonNull RecyclerView languageList, @NonNull Group listGroup,
      @NonNull LinearLayout listLinearLayout, @NonNull LottieAnimationView logo,
      @NonNull LottieAnimationView poweredByView, @NonNull ProgressBar progress,
      @NonNull Button quitButton, @NonNull Group selectedItemGroup,
      @NonNull TextView selectedLanguage, @NonNull View spacerView,
      @NonNull TokenRetriesView tokenRetriesView) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.agentAnimationList = agentAnimationList;
    this.agentLanguageLayout = agentLanguageLayout;
    this.agentLanguageTextList = agentLanguageTextList;
    this.animationUnderListGroup = animationUnderListGroup;
    this.changeLanguage = changeLanguage;
    this.chooseLanguageLayout = chooseLanguageLayout;
    this.choosePreferredLanguage = choosePreferredLanguage;
    this.continueButton = continueButton;
    this.expandingView = expandingView;
    this.languageList = languageList;
    this.listGroup = listGroup;
    this.listLinearLayout = listLinearLayout;
    this.logo = logo;
    this.poweredByView = poweredByView;
    this.progress = progress;
    this.quitButton = quitButton;
    this.selectedItemGroup = selectedItemGroup;
    this.selectedLanguage = selectedLanguage;
    this.spacerView = spacerView;
    this.tokenRetriesView = tokenRetriesView;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout type, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root element have no parent to
   * be resolved against, and the result is not attached anywhere.
   */
  @NonNull
  public static AgentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params that suit parent,
   * while attaching is left to the explicit addView below; attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static AgentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agent_language, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, including one inflated elsewhere. Checks run in
   * field order, so when several views are missing the error names the earliest one, for example
   * actionIcon before logo.
   */
  @NonNull
  public static AgentLanguageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // The labeled block gives one exit for every failed lookup: break skips the return and falls
    // through to the throw, and id still holds the id that was just tried.
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.agentAnimationList;
      LottieAnimationView agentAnimationList = ViewBindings.findChildViewById(rootView, id);
      if (agentAnimationList == null) {
        break missingId;
      }

      id = R.id.agentLanguageLayout;
      ConstraintLayout agentLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentLanguageLayout == null) {
        break missingId;
      }

      id = R.id.agentLanguageTextList;
      TextView agentLanguageTextList = ViewBindings.findChildViewById(rootView, id);
      if (agentLanguageTextList == null) {
        break missingId;
      }

      id = R.id.animationUnderListGroup;
      Group animationUnderListGroup = ViewBindings.findChildViewById(rootView, id);
      if (animationUnderListGroup == null) {
        break missingId;
      }

      id = R.id.changeLanguage;
      TextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.chooseLanguageLayout;
      LinearLayout chooseLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageLayout == null) {
        break missingId;
      }

      id = R.id.choosePreferredLanguage;
      TextView choosePreferredLanguage = ViewBindings.findChildViewById(rootView, id);
      if (choosePreferredLanguage == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.expandingView;
      View expandingView = ViewBindings.findChildViewById(rootView, id);
      if (expandingView == null) {
        break missingId;
      }

      id = R.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.listGroup;
      Group listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.listLinearLayout;
      LinearLayout listLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLinearLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.poweredByView;
      LottieAnimationView poweredByView = ViewBindings.findChildViewById(rootView, id);
      if (poweredByView == null) {
        break missingId;
      }

      // Looked up by the platform id android.R.id.progress rather than an id from this SDK's R
      // class, so the layout must give the ProgressBar that platform id for bind to find it.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quitButton;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.selectedItemGroup;
      Group selectedItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemGroup == null) {
        break missingId;
      }

      id = R.id.selectedLanguage;
      TextView selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      id = R.id.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.tokenRetriesView;
      TokenRetriesView tokenRetriesView = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a FrameLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new AgentLanguageBinding((FrameLayout) rootView, actionIcon, agentAnimationList,
          agentLanguageLayout, agentLanguageTextList, animationUnderListGroup, changeLanguage,
          chooseLanguageLayout, choosePreferredLanguage, continueButton, expandingView,
          languageList, listGroup, listLinearLayout, logo, poweredByView, progress, quitButton,
          selectedItemGroup, selectedLanguage, spacerView, tokenRetriesView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/logo when the logo lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
