/*
 * Binds the list_item_check_in_method layout, a ConstraintLayout holding an UnCheckableRadioButton
 * and a TextView, to typed fields. inflate builds the tree without attaching it and calls bind.
 * bind looks up radio_button_check_in_method and then text_check_in_method, and either returns the
 * binding or throws a NullPointerException naming the first ID not found.
 */
package com.soldevik.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.R;
import com.soldevik.guestapp.core.platform.widget.UnCheckableRadioButton;

public final class ListItemCheckInMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UnCheckableRadioButton radioButtonCheckInMethod;

  @NonNull
  public final TextView textCheckInMethod;

  private ListItemCheckInMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnCheckableRadioButton radioButtonCheckInMethod,
      @NonNull TextView textCheckInMethod) {
    this.rootView = rootView;
    this.radioButtonCheckInMethod = radioButtonCheckInMethod;
    this.textCheckInMethod = textCheckInMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckInMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckInMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_check_in_method, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckInMethodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There are only two lookups. If the radio button is missing, the text view is never searched
    // and the message names radio_button_check_in_method.
    missingId: {
      id = R.id.radio_button_check_in_method;
      // The result is assigned as an UnCheckableRadioButton, so a different view type under that
      // ID throws ClassCastException here rather than reaching the missing-view error.
      UnCheckableRadioButton radioButtonCheckInMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCheckInMethod == null) {
        break missingId;
      }

      id = R.id.text_check_in_method;
      TextView textCheckInMethod = ViewBindings.findChildViewById(rootView, id);
      if (textCheckInMethod == null) {
        break missingId;
      }

      // This assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListItemCheckInMethodBinding((ConstraintLayout) rootView,
          radioButtonCheckInMethod, textCheckInMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
