/*
 * Gives typed access to the three child views of the payment timeline title list item: a circle
 * image, a previous-line image and a title text. Both inflate methods end in bind, and a view that
 * is already inflated can also be passed straight to bind. bind looks up each child by id and
 * either builds the binding with every field set or throws, naming the first id it could not find.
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

public final class ListItemPaymentTimelineTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCircle;

  @NonNull
  public final ImageView imagePreviousLine;

  @NonNull
  public final TextView textTitle;

  private ListItemPaymentTimelineTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCircle, @NonNull ImageView imagePreviousLine,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCircle = imageCircle;
    this.imagePreviousLine = imagePreviousLine;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentTimelineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentTimelineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can shape the new view's layout params, but attaching is left to
    // the check below, so the inflater never attaches the view itself.
    View root = inflater.inflate(R.layout.list_item_payment_timeline_title, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentTimelineTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block with id still holding the failed id, which skips the
    // constructor. Lookups run circle, previous line, title, so if both images are missing, only
    // image_circle is reported.
    missingId: {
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

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The layout root is assumed to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemPaymentTimelineTitleBinding((ConstraintLayout) rootView, imageCircle,
          imagePreviousLine, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
