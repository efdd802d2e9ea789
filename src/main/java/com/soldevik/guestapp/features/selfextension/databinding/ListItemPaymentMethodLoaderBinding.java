/*
 * Binds the payment-method loader list item: a LinearLayout root with a description TextView and a
 * ProgressBar. Either inflate overload creates the layout and passes the root to bind. bind finds
 * each child by id and builds the holder, and it can also be called on a root that is already
 * inflated.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPaymentMethodLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself rather than searching for a
   * child with this id.
   */
  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final TextView progressBarDescription;

  @NonNull
  public final ProgressBar progressBarLoader;

  private ListItemPaymentMethodLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loaderLayout, @NonNull TextView progressBarDescription,
      @NonNull ProgressBar progressBarLoader) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.progressBarDescription = progressBarDescription;
    this.progressBarLoader = progressBarLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentMethodLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params. Attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_payment_method_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodLoaderBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the root is not a LinearLayout. It runs before any
    // child lookup.
    LinearLayout loaderLayout = (LinearLayout) rootView;

    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.progress_bar_description;
      TextView progressBarDescription = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDescription == null) {
        break missingId;
      }

      id = R.id.progress_bar_loader;
      ProgressBar progressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoader == null) {
        break missingId;
      }

      return new ListItemPaymentMethodLoaderBinding((LinearLayout) rootView, loaderLayout,
          progressBarDescription, progressBarLoader);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing
    // progress_bar_loader gives a message ending in id/progress_bar_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
