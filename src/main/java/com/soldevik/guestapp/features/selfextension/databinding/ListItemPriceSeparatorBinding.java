/*
 * Wraps the price separator list item, a layout that has no child views to look up, so the binding
 * holds only its root. The inflate methods hand the inflated root to bind, which checks for null
 * and casts it.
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

public final class ListItemPriceSeparatorBinding implements ViewBinding {
  /**
   * Root of the separator layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemPriceSeparatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_price_separator, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceSeparatorBinding bind(@NonNull View rootView) {
    // This is the only failure check besides the cast, because there are no child ids to verify; a
    // null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ListItemPriceSeparatorBinding((ConstraintLayout) rootView);
  }
}
