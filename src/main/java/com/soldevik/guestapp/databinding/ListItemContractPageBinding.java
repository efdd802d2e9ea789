/*
 * Wraps the list_item_contract_page layout, whose root ImageView is itself the only bound view.
 * bind makes no ID lookups: it rejects a null root and casts it. As a result, getRoot() and
 * imageContractPage return the same object.
 */
package com.soldevik.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldevik.guestapp.R;

public final class ListItemContractPageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageContractPage;

  private ListItemContractPageBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageContractPage) {
    this.rootView = rootView;
    this.imageContractPage = imageContractPage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContractPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContractPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; parent, if given, only lends layout parameters, and it
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_contract_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContractPageBinding bind(@NonNull View rootView) {
    // This explicit null check throws a NullPointerException with the message rootView before the
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView imageContractPage = (ImageView) rootView;

    return new ListItemContractPageBinding((ImageView) rootView, imageContractPage);
  }
}
