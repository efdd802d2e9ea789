/*
 * Binds the list_item_feedback_option layout to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds the radio button and the text view by id and
 * wraps them, with the root ConstraintLayout, in one immutable object. If a required child is
 * missing, bind throws a NullPointerException that names the first missing id instead of returning
 * a partial binding.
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

/**
 * This class has a view bind builder to the list_item_feedback_option Layout resource file.
 */
public final class ListItemFeedbackOptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final UnCheckableRadioButton radioButtonFeedbackOption;

  @NonNull
  public final TextView textFeedbackOption;

  private ListItemFeedbackOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnCheckableRadioButton radioButtonFeedbackOption,
      @NonNull TextView textFeedbackOption) {
    this.rootView = rootView;
    this.radioButtonFeedbackOption = radioButtonFeedbackOption;
    this.textFeedbackOption = textFeedbackOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedbackOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not generated from any ViewGroup
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedbackOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and any attaching is done below. If
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.list_item_feedback_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedbackOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it checks the result. When a break leaves the block, id still
    // holds the first missing view's id, which is used for the error message.
    missingId: {
      id = R.id.radio_button_feedback_option;
      UnCheckableRadioButton radioButtonFeedbackOption =
          (UnCheckableRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFeedbackOption == null) {
        break missingId;
      }

      id = R.id.text_feedback_option;
      TextView textFeedbackOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackOption == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // would throw ClassCastException here.
      return new ListItemFeedbackOptionBinding((ConstraintLayout) rootView,
          radioButtonFeedbackOption, textFeedbackOption);
    }
    // This point is reached only through a break, so getResourceName turns the missing numeric id
    // into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
