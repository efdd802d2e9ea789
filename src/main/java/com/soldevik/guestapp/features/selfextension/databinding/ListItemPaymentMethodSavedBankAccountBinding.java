/*
 * Holds the views of a saved bank account list item. The root is a ConstraintLayout with a back
 * actions layout, a delete icon, a delete title, and an included title-and-icon row that is
 * wrapped in its own binding. inflate creates the layout and hands its root to bind. bind resolves
 * the four ids in order and throws a NullPointerException naming the first one it cannot find.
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

public final class ListItemPaymentMethodSavedBankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backActions;

  @NonNull
  public final ImageView deleteAction;

  @NonNull
  public final TextView deleteActionTitle;

  /**
   * This is a nested binding for the included row, not a plain View. Callers reach the row's
   * children through it.
   */
  @NonNull
  public final ListItemTitleIconBinding listItem;

  private ListItemPaymentMethodSavedBankAccountBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemPaymentMethodSavedBankAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodSavedBankAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true and parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.list_item_payment_method_saved_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodSavedBankAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookups run in field order and the first null stops the rest. Only one missing id is
      // reported per call, even if several are absent.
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
      // The found view is passed to ListItemTitleIconBinding.bind. The binding that call returns
      // is stored, not the raw view.
      ListItemTitleIconBinding binding_listItem = ListItemTitleIconBinding.bind(listItem);

      return new ListItemPaymentMethodSavedBankAccountBinding((ConstraintLayout) rootView,
          backActions, deleteAction, deleteActionTitle, binding_listItem);
    }
    // Example: if back_actions and delete_action are found but delete_action_title is not, id
    // still holds R.id.delete_action_title here. The message then names that id, and list_item is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
