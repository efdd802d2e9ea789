/*
 * Ties the list_item_no_title layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up the leading icon, subtitle and trailing icon by id and throws if
 * any is absent. The root must be a ConstraintLayout; getRoot returns it, and it is also exposed
 * as listItemNoTitleLayout. All fields are set once in the private constructor, which only bind
 * calls.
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

public final class ListItemNoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadingIcon;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child view.
   */
  @NonNull
  public final ConstraintLayout listItemNoTitleLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView trailingIcon;

  private ListItemNoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leadingIcon, @NonNull ConstraintLayout listItemNoTitleLayout,
      @NonNull TextView subtitle, @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.listItemNoTitleLayout = listItemNoTitleLayout;
    this.subtitle = subtitle;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view afterwards because with attachToRoot true LayoutInflater
    // returns the parent, not the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.list_item_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoTitleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // This cast runs after the leading_icon check but before the others, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout listItemNoTitleLayout = (ConstraintLayout) rootView;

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

      return new ListItemNoTitleBinding((ConstraintLayout) rootView, leadingIcon,
          listItemNoTitleLayout, subtitle, trailingIcon);
    }
    // Reached only through a break, so id holds the id that failed. For example, if subtitle is
    // absent the message names subtitle; if several are absent, leading_icon is checked first and
    // wins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
