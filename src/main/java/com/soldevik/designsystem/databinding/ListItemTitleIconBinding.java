/*
 * Ties the list_item_title_icon layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up twelve child views by id, including spacing
 * anchors and a barrier as well as text and image views, and throws naming the first one that is
 * absent. The root must be a ConstraintLayout, which getRoot returns. Fields are final and set
 * only through the private constructor that bind calls, so every instance has all twelve children.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.designsystem.R;

public final class ListItemTitleIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Space views are looked up and stored like the visible children, so deleting one from the
   * layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Space anchorBetweenLabelEnd;

  @NonNull
  public final Space anchorBetweenSubtitleBottom;

  @NonNull
  public final Space anchorBetweenTitleSubtitle;

  /**
   * Barrier is a View subclass, so findChildViewById returns it typed like the other children, and
   * it is required the same way.
   */
  @NonNull
  public final Barrier barrierTitleEnd;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView indicativeCaption;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView leadingIconIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trailingIcon;

  private ListItemTitleIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space anchorBetweenLabelEnd, @NonNull Space anchorBetweenSubtitleBottom,
      @NonNull Space anchorBetweenTitleSubtitle, @NonNull Barrier barrierTitleEnd,
      @NonNull TextView caption, @NonNull TextView indicativeCaption, @NonNull TextView label,
      @NonNull ImageView leadingIcon, @NonNull ImageView leadingIconIndicator,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.anchorBetweenLabelEnd = anchorBetweenLabelEnd;
    this.anchorBetweenSubtitleBottom = anchorBetweenSubtitleBottom;
    this.anchorBetweenTitleSubtitle = anchorBetweenTitleSubtitle;
    this.barrierTitleEnd = barrierTitleEnd;
    this.caption = caption;
    this.indicativeCaption = indicativeCaption;
    this.label = label;
    this.leadingIcon = leadingIcon;
    this.leadingIconIndicator = leadingIconIndicator;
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
  public static ListItemTitleIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTitleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed and the view is added by hand because with attachToRoot true LayoutInflater
    // returns the parent rather than the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.list_item_title_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTitleIconBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several ids are missing, only the first one reached is
      // reported; for example, a layout lacking both caption and title names caption.
      id = R.id.anchor_between_label_end;
      Space anchorBetweenLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorBetweenLabelEnd == null) {
        break missingId;
      }

      id = R.id.anchor_between_subtitle_bottom;
      Space anchorBetweenSubtitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorBetweenSubtitleBottom == null) {
        break missingId;
      }

      id = R.id.anchor_between_title_subtitle;
      Space anchorBetweenTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (anchorBetweenTitleSubtitle == null) {
        break missingId;
      }

      id = R.id.barrier_title_end;
      Barrier barrierTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleEnd == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.indicative_caption;
      TextView indicativeCaption = ViewBindings.findChildViewById(rootView, id);
      if (indicativeCaption == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.leading_icon_indicator;
      ImageView leadingIconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leadingIconIndicator == null) {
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

      // The cast comes only after all twelve lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new ListItemTitleIconBinding((ConstraintLayout) rootView, anchorBetweenLabelEnd,
          anchorBetweenSubtitleBottom, anchorBetweenTitleSubtitle, barrierTitleEnd, caption,
          indicativeCaption, label, leadingIcon, leadingIconIndicator, subtitle, title,
          trailingIcon);
    }
    // Reached only through a break, so id still holds the failing id. getResourceName turns it
    // into the full resource name that appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
