/*
 * Binds a repeated payment timeline row on a ConstraintLayout root. The row has top and bottom
 * line images, each paired with a Space, plus a previous-line image and a title text. inflate
 * creates the layout and passes its root to bind. bind checks all six ids in field order, and the
 * first one it cannot find ends the call with a NullPointerException that names it.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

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

import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPaymentTimelineRepeatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  /**
   * Both Space fields are required. A layout variant without bottom_line_space or top_line_space
   * fails in bind, just as one missing a visible view would.
   */
  @NonNull
  public final Space bottomLineSpace;

  @NonNull
  public final ImageView imagePreviousLine;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final Space topLineSpace;

  private ListItemPaymentTimelineRepeatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLine, @NonNull Space bottomLineSpace,
      @NonNull ImageView imagePreviousLine, @NonNull TextView textTitle,
      @NonNull ImageView topLine, @NonNull Space topLineSpace) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLineSpace = bottomLineSpace;
    this.imagePreviousLine = imagePreviousLine;
    this.textTitle = textTitle;
    this.topLine = topLine;
    this.topLineSpace = topLineSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentTimelineRepeatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentTimelineRepeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. Attaching is done below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_payment_timeline_repeated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentTimelineRepeatedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The six lookups run in order. Each stores its id first, and a null result breaks out
      // before the next one.
      id = R.id.bottom_line;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_line_space;
      Space bottomLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineSpace == null) {
        break missingId;
      }

      id = R.id.image_previous_line;
      ImageView imagePreviousLine = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviousLine == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_line;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all six children were found.
      id = R.id.top_line_space;
      Space topLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (topLineSpace == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here. A root of another type throws
      // ClassCastException after all six children have been found.
      return new ListItemPaymentTimelineRepeatedBinding((ConstraintLayout) rootView, bottomLine,
          bottomLineSpace, imagePreviousLine, textTitle, topLine, topLineSpace);
    }
    // Example: if bottom_line, bottom_line_space and image_previous_line resolve but text_title
    // does not, id holds R.id.text_title. The message ends with id/text_title, and top_line and
    // top_line_space are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
