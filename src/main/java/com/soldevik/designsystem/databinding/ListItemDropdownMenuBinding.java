/*
 * Binds a dropdown menu list item: a ConstraintLayout root that also serves as dropdownMenuLayout,
 * holding one TextView for the item. inflate creates the view and passes it to bind. bind requires
 * the TextView child and throws with its resource name when it is absent.
 */
package com.soldevik.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.designsystem.R;

public final class ListItemDropdownMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dropdownMenuLayout;

  @NonNull
  public final TextView dropdownMenuListItem;

  private ListItemDropdownMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dropdownMenuLayout, @NonNull TextView dropdownMenuListItem) {
    this.rootView = rootView;
    this.dropdownMenuLayout = dropdownMenuLayout;
    this.dropdownMenuListItem = dropdownMenuListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDropdownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params only. When attachToParent is true, the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_dropdown_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDropdownMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout dropdownMenuLayout = (ConstraintLayout) rootView;

      id = R.id.dropdown_menu_list_item;
      TextView dropdownMenuListItem = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuListItem == null) {
        break missingId;
      }

      return new ListItemDropdownMenuBinding((ConstraintLayout) rootView, dropdownMenuLayout,
          dropdownMenuListItem);
    }
    // Reached only when dropdown_menu_list_item was not found, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
