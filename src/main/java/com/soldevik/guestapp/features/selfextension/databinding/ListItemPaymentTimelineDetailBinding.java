/*
 * Binds a payment timeline detail row: a previous-line image, a title, and an amount text on a
 * ConstraintLayout root. inflate creates the layout and hands the root to bind. bind finds the
 * three ids in order and stops with a NullPointerException at the first one that is missing.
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

public final class ListItemPaymentTimelineDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePreviousLine;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textTitle;

  private ListItemPaymentTimelineDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePreviousLine, @NonNull TextView textAmount,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imagePreviousLine = imagePreviousLine;
    this.textAmount = textAmount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentTimelineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentTimelineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is manual, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_payment_timeline_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentTimelineDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Each lookup records its id before searching. The first null result breaks out, leaving the
      // rest unchecked.
      id = R.id.image_previous_line;
      ImageView imagePreviousLine = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviousLine == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookups. A root of another type throws
      // ClassCastException here, even when all three children were found.
      return new ListItemPaymentTimelineDetailBinding((ConstraintLayout) rootView,
          imagePreviousLine, textAmount, textTitle);
    }
    // Example: if image_previous_line is found but text_amount is not, id holds R.id.text_amount.
    // The message names it in package:id/entry form, and text_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
