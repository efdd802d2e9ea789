/*
 * Binds the toolbar layout: a ConstraintLayout root holding a back ImageButton, title and subtitle
 * TextViews, a trailing Button and a trailing ImageButton. Both inflate methods finish in bind,
 * which looks up each child by id in a fixed order. bind builds the binding only when all five
 * children are found, and otherwise throws naming the first missing id. layoutToolbar and the
 * private root refer to the same ConstraintLayout.
 */
package com.soldevik.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.designsystem.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageBackButton;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Button trailingToolbarButton;

  @NonNull
  public final ImageButton trailingToolbarIcon;

  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageBackButton, @NonNull ConstraintLayout layoutToolbar,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle,
      @NonNull Button trailingToolbarButton, @NonNull ImageButton trailingToolbarIcon) {
    this.rootView = rootView;
    this.imageBackButton = imageBackButton;
    this.layoutToolbar = layoutToolbar;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.trailingToolbarButton = trailingToolbarButton;
    this.trailingToolbarIcon = trailingToolbarIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in field order: back button, subtitle, title, trailing button, trailing icon.
    // With both text_subtitle and text_title missing, the error names text_subtitle.
    missingId: {
      id = R.id.image_back_button;
      ImageButton imageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageBackButton == null) {
        break missingId;
      }

      // The root doubles as layoutToolbar. This cast throws ClassCastException for a
      // non-ConstraintLayout root, and it runs after the back button is found but before the
      // remaining lookups.
      ConstraintLayout layoutToolbar = (ConstraintLayout) rootView;

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.trailing_toolbar_button;
      Button trailingToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (trailingToolbarButton == null) {
        break missingId;
      }

      id = R.id.trailing_toolbar_icon;
      ImageButton trailingToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingToolbarIcon == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((ConstraintLayout) rootView, imageBackButton, layoutToolbar,
          textSubtitle, textTitle, trailingToolbarButton, trailingToolbarIcon);
    }
    // Converts the numeric id into its full resource name in package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
