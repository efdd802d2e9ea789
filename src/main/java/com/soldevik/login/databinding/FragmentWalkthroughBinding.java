/*
 * Binds the fragment_walkthrough layout. inflate creates the view tree and passes its root to
 * bind, which looks up the seven required children by ID and returns a binding holding them
 * together with the root. The root ConstraintLayout appears twice, as getRoot and as
 * animationWalkthroughContainer. Lookups stop at the first absent child, and instead of a binding
 * a NullPointerException naming that child's resource is thrown.
 */
package com.soldevik.login.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soldevik.login.R;

public final class FragmentWalkthroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationWalkthroughContainer;

  @NonNull
  public final Button animationWlkRightButton;

  @NonNull
  public final Button animationWlkSkipButton;

  @NonNull
  public final ImageView bgLogo;

  @NonNull
  public final TextView bgLogoText;

  @NonNull
  public final LinearLayout walkthroughBgLogoWelcome;

  @NonNull
  public final TabLayout walkthroughTabs;

  @NonNull
  public final ViewPager2 walkthroughViewpager;

  private FragmentWalkthroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationWalkthroughContainer,
      @NonNull Button animationWlkRightButton, @NonNull Button animationWlkSkipButton,
      @NonNull ImageView bgLogo, @NonNull TextView bgLogoText,
      @NonNull LinearLayout walkthroughBgLogoWelcome, @NonNull TabLayout walkthroughTabs,
      @NonNull ViewPager2 walkthroughViewpager) {
    this.rootView = rootView;
    this.animationWalkthroughContainer = animationWalkthroughContainer;
    this.animationWlkRightButton = animationWlkRightButton;
    this.animationWlkSkipButton = animationWlkSkipButton;
    this.bgLogo = bgLogo;
    this.bgLogoText = bgLogoText;
    this.walkthroughBgLogoWelcome = walkthroughBgLogoWelcome;
    this.walkthroughTabs = walkthroughTabs;
    this.walkthroughViewpager = walkthroughViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; when attachToParent is true the root is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughBinding bind(@NonNull View rootView) {
    // The root view is the container itself, so it is cast instead of searched for; a root that is
    // not a ConstraintLayout throws ClassCastException before any child lookup.
    ConstraintLayout animationWalkthroughContainer = (ConstraintLayout) rootView;

    // id is set before each lookup so that after a break it still holds the ID that failed, and
    // the throw after the block reads it.
    int id;
    // Leaving this block means a required child view was not found; id holds its ID.
    missingId: {
      // Children are checked in this fixed order; with both bg_logo and walkthrough_tabs absent,
      // the search breaks at bg_logo and only that name is reported.
      id = R.id.animation_wlk_right_button;
      Button animationWlkRightButton = ViewBindings.findChildViewById(rootView, id);
      if (animationWlkRightButton == null) {
        break missingId;
      }

      id = R.id.animation_wlk_skip_button;
      Button animationWlkSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (animationWlkSkipButton == null) {
        break missingId;
      }

      id = R.id.bg_logo;
      ImageView bgLogo = ViewBindings.findChildViewById(rootView, id);
      if (bgLogo == null) {
        break missingId;
      }

      id = R.id.bg_logo_text;
      TextView bgLogoText = ViewBindings.findChildViewById(rootView, id);
      if (bgLogoText == null) {
        break missingId;
      }

      id = R.id.walkthrough_bg_logo_welcome;
      LinearLayout walkthroughBgLogoWelcome = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughBgLogoWelcome == null) {
        break missingId;
      }

      id = R.id.walkthrough_tabs;
      TabLayout walkthroughTabs = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughTabs == null) {
        break missingId;
      }

      id = R.id.walkthrough_viewpager;
      ViewPager2 walkthroughViewpager = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughViewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the return leaves the method, so the throw
      // below runs only after a break.
      return new FragmentWalkthroughBinding((ConstraintLayout) rootView,
          animationWalkthroughContainer, animationWlkRightButton, animationWlkSkipButton, bgLogo,
          bgLogoText, walkthroughBgLogoWelcome, walkthroughTabs, walkthroughViewpager);
    }

    // Turns the failing ID into its resource name, of the form package:id/entry, for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
