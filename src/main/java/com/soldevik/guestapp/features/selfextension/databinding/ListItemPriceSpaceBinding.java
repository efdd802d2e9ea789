/*
 * Wraps the root ConstraintLayout of the list_item_price_space layout, which has no child views
 * with ids to hold. Callers either inflate the layout through one of the inflate methods, both of
 * which end in bind, or pass an already inflated view straight to bind.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPriceSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemPriceSpaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; parent only lets the inflater build layout params, and
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.list_item_price_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceSpaceBinding bind(@NonNull View rootView) {
    // bind fails on a null root before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemPriceSpaceBinding((ConstraintLayout) rootView);
  }
}
