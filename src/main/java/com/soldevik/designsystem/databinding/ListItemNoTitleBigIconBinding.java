/*
 * Binds a list item layout with a leading icon, a subtitle and a trailing icon inside a
 * ConstraintLayout root, with no title view. Both inflate methods hand the new view to bind. bind
 * resolves the three children by id and throws with the resource name of the first one missing.
 */
package com.soldevik.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.designsystem.R;

public final class ListItemNoTitleBigIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView trailingIcon;

  private ListItemNoTitleBigIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leadingIcon, @NonNull TextView subtitle, @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.subtitle = subtitle;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoTitleBigIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoTitleBigIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the view is added
    // afterwards with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.list_item_no_title_big_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoTitleBigIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go leading_icon, subtitle, trailing_icon. A layout missing both icons reports
    // leading_icon, since the search stops at the first gap.
    missingId: {
      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrong
      // root type throws ClassCastException here.
      return new ListItemNoTitleBigIconBinding((ConstraintLayout) rootView, leadingIcon, subtitle,
          trailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
