/*
 * Ties the list_item_title_indicator layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which requires six children by id: an anchor Space, a title, a subtitle,
 * an indicative caption and two icons. If any is missing, bind throws naming the first one absent.
 * The root must be a ConstraintLayout, returned by getRoot.
 */
package com.soldevik.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.designsystem.R;

public final class ListItemTitleIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space anchorBetweenTitleSubtitle;

  @NonNull
  public final TextView indicativeCaption;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trailingIcon;

  private ListItemTitleIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space anchorBetweenTitleSubtitle, @NonNull TextView indicativeCaption,
      @NonNull ImageView leadingIcon, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.anchorBetweenTitleSubtitle = anchorBetweenTitleSubtitle;
    this.indicativeCaption = indicativeCaption;
    this.leadingIcon = leadingIcon;
    this.subtitle = subtitle;
    this.title = title;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTitleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTitleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards because with attachToRoot true
    // LayoutInflater would return the parent, not the root that bind must search.
    View root = inflater.inflate(R.layout.list_item_title_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTitleIndicatorBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Children are checked in this fixed order. When several are absent, the earliest is the one
      // reported; for example, missing both subtitle and trailing_icon yields subtitle.
      id = R.id.anchor_between_title_subtitle;
      Space anchorBetweenTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (anchorBetweenTitleSubtitle == null) {
        break missingId;
      }

      id = R.id.indicative_caption;
      TextView indicativeCaption = ViewBindings.findChildViewById(rootView, id);
      if (indicativeCaption == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a missing child is reported before a
      // non-ConstraintLayout root raises ClassCastException.
      return new ListItemTitleIndicatorBinding((ConstraintLayout) rootView,
          anchorBetweenTitleSubtitle, indicativeCaption, leadingIcon, subtitle, title,
          trailingIcon);
    }
    // Reached only through a break, with id left at the lookup that failed, and getResourceName
    // supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
