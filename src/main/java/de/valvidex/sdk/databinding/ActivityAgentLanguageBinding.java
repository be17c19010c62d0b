/*
 * Binds the views of the activity_agent_language layout to typed public fields so callers reach
 * each child without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an existing root to bind. Both routes end in bind, which looks up every
 * child by its R_2 id and builds the holder. The root must be a ConstraintLayout, because bind
 * casts it. If any child is absent, bind stops at the first missing one and throws, so a partially
 * filled binding is never returned.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R_2;

/**
 * Holds one final reference per child view plus the root. The instance carries no other state, so
 * it stays valid as long as the inflated view tree it points into.
 */
public final class ActivityAgentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LottieAnimationView agentAnimationList;

  @NonNull
  public final TextView agentLanguageTextList;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field shows or hides several children together.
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
  public final TextView poweredByView;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final Group selectedItemGroup;

  @NonNull
  public final TextView selectedLanguage;

  @NonNull
  public final View spacerView;

  private ActivityAgentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull LottieAnimationView agentAnimationList,
      @NonNull TextView agentLanguageTextList, @NonNull Group animationUnderListGroup,
      @NonNull TextView changeLanguage, @NonNull LinearLayout chooseLanguageLayout,
      @NonNull TextView choosePreferredLanguage, @NonNull Button continueButton,
      @NonNull View expandingView, @NonNull RecyclerView languageList, @NonNull Group listGroup,
      @NonNull LinearLayout listLinearLayout, @NonNull LottieAnimationView logo,
      @NonNull TextView poweredByView, @NonNull Button quitButton, @NonNull Group selectedItemGroup,
      @NonNull TextView selectedLanguage, @NonNull View spacerView) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.agentAnimationList = agentAnimationList;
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
    this.quitButton = quitButton;
    this.selectedItemGroup = selectedItemGroup;
    this.selectedLanguage = selectedLanguage;
    this.spacerView = spacerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards, so root is the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null, or addView below fails.
    View root = inflater.inflate(R_2.layout.activity_agent_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so the missing-view check also runs on freshly inflated
    // layouts.
    return bind(root);
  }

  @NonNull
  public static ActivityAgentLanguageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break the code below still knows which
    // lookup failed.
    int id;
    // Every successful path returns inside this labeled block. A break skips the return and falls
    // through to the error lines after the block.
    missingId: {
      id = R_2.id.actionIcon;
      // findChildViewById searches the descendants of rootView for the id. A null result means the
      // layout lacks that view, and the remaining lookups are skipped.
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R_2.id.agentAnimationList;
      LottieAnimationView agentAnimationList = ViewBindings.findChildViewById(rootView, id);
      if (agentAnimationList == null) {
        break missingId;
      }

      id = R_2.id.agentLanguageTextList;
      TextView agentLanguageTextList = ViewBindings.findChildViewById(rootView, id);
      if (agentLanguageTextList == null) {
        break missingId;
      }

      id = R_2.id.animationUnderListGroup;
      Group animationUnderListGroup = ViewBindings.findChildViewById(rootView, id);
      if (animationUnderListGroup == null) {
        break missingId;
      }

      id = R_2.id.changeLanguage;
      TextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R_2.id.chooseLanguageLayout;
      LinearLayout chooseLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageLayout == null) {
        break missingId;
      }

      id = R_2.id.choosePreferredLanguage;
      TextView choosePreferredLanguage = ViewBindings.findChildViewById(rootView, id);
      if (choosePreferredLanguage == null) {
        break missingId;
      }

      id = R_2.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R_2.id.expandingView;
      View expandingView = ViewBindings.findChildViewById(rootView, id);
      if (expandingView == null) {
        break missingId;
      }

      id = R_2.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R_2.id.listGroup;
      Group listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R_2.id.listLinearLayout;
      LinearLayout listLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLinearLayout == null) {
        break missingId;
      }

      id = R_2.id.logo;
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R_2.id.poweredByView;
      TextView poweredByView = ViewBindings.findChildViewById(rootView, id);
      if (poweredByView == null) {
        break missingId;
      }

      id = R_2.id.quitButton;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R_2.id.selectedItemGroup;
      Group selectedItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemGroup == null) {
        break missingId;
      }

      id = R_2.id.selectedLanguage;
      TextView selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first miss wins. For example, if both continueButton
      // and spacerView were absent, id would still hold R_2.id.continueButton at the break, so
      // only that name is reported.
      id = R_2.id.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout, even if every child id is found.
      return new ActivityAgentLanguageBinding((ConstraintLayout) rootView, actionIcon,
          agentAnimationList, agentLanguageTextList, animationUnderListGroup, changeLanguage,
          chooseLanguageLayout, choosePreferredLanguage, continueButton, expandingView,
          languageList, listGroup, listLinearLayout, logo, poweredByView, quitButton,
          selectedItemGroup, selectedLanguage, spacerView);
    }
    // Reached only via a break. getResourceName turns the failed id into its full resource name,
    // in the form package:type/entry, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so callers see a missing view as a crash at bind time
    // instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
