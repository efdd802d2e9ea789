/*
 * Exposes the title text and view-details button of the payment plan detail prompt list item. The
 * inflate methods load the layout and pass its root to bind, which finds both children by id.
 * Either both references are filled in or bind throws naming the missing id, so callers never get
 * a binding with a null view.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPriceBreakdownPaymentPlanDetailPromptBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button viewDetails;

  private ListItemPriceBreakdownPaymentPlanDetailPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull Button viewDetails) {
    this.rootView = rootView;
    this.title = title;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceBreakdownPaymentPlanDetailPromptBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceBreakdownPaymentPlanDetailPromptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below, and only when the flag
    // asks for it.
    View root = inflater.inflate(R.layout.list_item_price_breakdown_payment_plan_detail_prompt, parent, false);
    if (attachToParent) {
      // With attachToParent set, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceBreakdownPaymentPlanDetailPromptBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // title is looked up before view_details, so if both are missing, the error reports the title
    // id.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_details;
      Button viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemPriceBreakdownPaymentPlanDetailPromptBinding((ConstraintLayout) rootView,
          title, viewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
