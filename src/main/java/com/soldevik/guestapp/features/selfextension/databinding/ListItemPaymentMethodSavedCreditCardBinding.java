/*
 * Holds the views of a saved credit card list item. The root is a ConstraintLayout with a back
 * actions layout, a delete icon, a delete title, and an included title-and-icon row kept as its
 * own binding. inflate builds the layout and passes the root to bind. bind checks the four ids in
 * order and stops with a NullPointerException at the first one that is missing.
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

import com.soldevik.designsystem.databinding.ListItemTitleIconBinding;
import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPaymentMethodSavedCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backActions;

  @NonNull
  public final ImageView deleteAction;

  @NonNull
  public final TextView deleteActionTitle;

  /**
   * The included row is held as a ListItemTitleIconBinding. Its inner views are reached through
   * that object, not through this class.
   */
  @NonNull
  public final ListItemTitleIconBinding listItem;

  private ListItemPaymentMethodSavedCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backActions, @NonNull ImageView deleteAction,
      @NonNull TextView deleteActionTitle, @NonNull ListItemTitleIconBinding listItem) {
    this.rootView = rootView;
    this.backActions = backActions;
    this.deleteAction = deleteAction;
    this.deleteActionTitle = deleteActionTitle;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentMethodSavedCreditCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodSavedCreditCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_payment_method_saved_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodSavedCreditCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Each lookup sets id first, and a null result breaks out before any later lookup runs. So
      // the error always names the earliest missing view.
      id = R.id.back_actions;
      ConstraintLayout backActions = ViewBindings.findChildViewById(rootView, id);
      if (backActions == null) {
        break missingId;
      }

      id = R.id.delete_action;
      ImageView deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.delete_action_title;
      TextView deleteActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteActionTitle == null) {
        break missingId;
      }

      id = R.id.list_item;
      View listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }
      // The found row view is handed to ListItemTitleIconBinding.bind. The returned binding is
      // what the constructor receives.
      ListItemTitleIconBinding binding_listItem = ListItemTitleIconBinding.bind(listItem);

      return new ListItemPaymentMethodSavedCreditCardBinding((ConstraintLayout) rootView,
          backActions, deleteAction, deleteActionTitle, binding_listItem);
    }
    // Example: if all three earlier ids resolve but list_item does not, id equals R.id.list_item
    // here. The exception message ends with id/list_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
