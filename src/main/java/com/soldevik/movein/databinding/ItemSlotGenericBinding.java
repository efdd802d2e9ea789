/*
 * Binds the item_slot_generic layout: a ConstraintLayout root holding a title TextView between two
 * Space views. inflate builds the views and calls bind, which looks up the three children by id in
 * a fixed order. bind then builds the binding, or throws naming the first id with no matching
 * view.
 */
package com.soldevik.movein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.movein.R;

/**
 * Unlike the other item bindings, this one exposes no public field for the root; getRoot is the
 * only way to reach it.
 */
public final class ItemSlotGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space slotBottomSpace;

  @NonNull
  public final TextView slotTitle;

  @NonNull
  public final Space slotTopSpace;

  private ItemSlotGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space slotBottomSpace, @NonNull TextView slotTitle, @NonNull Space slotTopSpace) {
    this.rootView = rootView;
    this.slotBottomSpace = slotBottomSpace;
    this.slotTitle = slotTitle;
    this.slotTopSpace = slotTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the new root. When attachToParent is true,
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_slot_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotGenericBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it set to the id that failed; for
      // example, a missing slot_title reports slot_title even though slot_bottom_space was found.
      id = R.id.slot_bottom_space;
      Space slotBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (slotBottomSpace == null) {
        break missingId;
      }

      id = R.id.slot_title;
      TextView slotTitle = ViewBindings.findChildViewById(rootView, id);
      if (slotTitle == null) {
        break missingId;
      }

      id = R.id.slot_top_space;
      Space slotTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (slotTopSpace == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a non-ConstraintLayout root passes
      // the id checks and then fails with ClassCastException.
      return new ItemSlotGenericBinding((ConstraintLayout) rootView, slotBottomSpace, slotTitle,
          slotTopSpace);
    }
    // Reached only when a lookup returned null; id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
