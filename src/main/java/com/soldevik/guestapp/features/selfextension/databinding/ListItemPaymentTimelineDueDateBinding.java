/*
 * Binds a payment timeline due date row: an extra Space, a previous-line image, and amount and
 * title texts on a ConstraintLayout root. inflate creates the layout and passes the root to bind.
 * bind looks up the four ids in field order and fails with a NullPointerException naming the first
 * missing one.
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

public final class ListItemPaymentTimelineDueDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Even a plain Space is a required child. bind fails if the layout lacks the extra_space id.
   */
  @NonNull
  public final Space extraSpace;

  @NonNull
  public final ImageView imagePreviousLine;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textTitle;

  private ListItemPaymentTimelineDueDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space extraSpace, @NonNull ImageView imagePreviousLine,
      @NonNull TextView textAmount, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.extraSpace = extraSpace;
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
  public static ListItemPaymentTimelineDueDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentTimelineDueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only provides layout params. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_payment_timeline_due_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentTimelineDueDateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // extra_space is checked first. If it is absent, the error names it even when other views
      // are missing too.
      id = R.id.extra_space;
      Space extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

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

      // The root is cast only after the four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ListItemPaymentTimelineDueDateBinding((ConstraintLayout) rootView, extraSpace,
          imagePreviousLine, textAmount, textTitle);
    }
    // Example: if extra_space and image_previous_line resolve but text_amount does not, id equals
    // R.id.text_amount. The message ends with id/text_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
