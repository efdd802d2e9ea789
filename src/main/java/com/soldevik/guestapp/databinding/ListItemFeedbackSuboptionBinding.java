/*
 * Binds the list_item_feedback_suboption layout to a checkbox and a text view. inflate builds the
 * view tree and delegates to bind, which resolves each child by id and wraps them with the root
 * ConstraintLayout. The lookups run in order: checkbox first, then text. The first one that fails
 * aborts the binding with a NullPointerException naming that id.
 */
package com.soldevik.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.R;

/**
 * This class has a view bind builder to the list_item_feedback_suboption Layout resource file.
 */
public final class ListItemFeedbackSuboptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxFeedbackSubOption;

  @NonNull
  public final TextView textFeedbackSubOption;

  private ListItemFeedbackSuboptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxFeedbackSubOption, @NonNull TextView textFeedbackSubOption) {
    this.rootView = rootView;
    this.checkboxFeedbackSubOption = checkboxFeedbackSubOption;
    this.textFeedbackSubOption = textFeedbackSubOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedbackSuboptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedbackSuboptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent then adds the root by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_feedback_suboption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedbackSuboptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each null check, so a break carries the id of the first missing view
    // out of the block.
    missingId: {
      id = R.id.checkbox_feedback_sub_option;
      CheckBox checkboxFeedbackSubOption = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxFeedbackSubOption == null) {
        break missingId;
      }

      id = R.id.text_feedback_sub_option;
      TextView textFeedbackSubOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackSubOption == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outer element is a ConstraintLayout. Any other type
      // throws ClassCastException.
      return new ListItemFeedbackSuboptionBinding((ConstraintLayout) rootView,
          checkboxFeedbackSubOption, textFeedbackSubOption);
    }
    // This is reached only after a break, and the numeric id is turned into its resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
