/*
 * Binds the views of a payment timeline row for after move-out: a circle image, a previous-line
 * image, and title and subtitle texts on a ConstraintLayout root. inflate creates the layout and
 * passes the root to bind. bind resolves the four ids in order and throws a NullPointerException
 * at the first one that is missing.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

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

import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPaymentTimelineAfterMoveOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCircle;

  @NonNull
  public final ImageView imagePreviousLine;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ListItemPaymentTimelineAfterMoveOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCircle, @NonNull ImageView imagePreviousLine,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCircle = imageCircle;
    this.imagePreviousLine = imagePreviousLine;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentTimelineAfterMoveOutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentTimelineAfterMoveOutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_payment_timeline_after_move_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentTimelineAfterMoveOutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookups run in field order. Each stores its id first, so a break leaves id naming the
      // view that was not found.
      id = R.id.image_circle;
      ImageView imageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.image_previous_line;
      ImageView imagePreviousLine = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviousLine == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout only after all four children are found. A root of
      // another type therefore throws ClassCastException at this point.
      return new ListItemPaymentTimelineAfterMoveOutBinding((ConstraintLayout) rootView, imageCircle,
          imagePreviousLine, textSubtitle, textTitle);
    }
    // Example: if image_circle and image_previous_line resolve but text_subtitle does not, id
    // holds R.id.text_subtitle. The message then ends with id/text_subtitle, and text_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
