/*
 * Gives typed access to the four text views of the price breakdown total charge list item: the
 * charge, a pay-in-full label, a total duration label and a total label. The inflate methods load
 * the layout and pass the root to bind. bind finds each text by id in order and returns a binding
 * only when all four exist; otherwise it throws, naming the first one that was missing.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPriceBreakdownTotalChargeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemPriceBreakdownCharge;

  @NonNull
  public final TextView payInFullLabel;

  @NonNull
  public final TextView totalDurationLabel;

  @NonNull
  public final TextView totalLabel;

  private ListItemPriceBreakdownTotalChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemPriceBreakdownCharge, @NonNull TextView payInFullLabel,
      @NonNull TextView totalDurationLabel, @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.listItemPriceBreakdownCharge = listItemPriceBreakdownCharge;
    this.payInFullLabel = payInFullLabel;
    this.totalDurationLabel = totalDurationLabel;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceBreakdownTotalChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceBreakdownTotalChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, so the inflater does not attach the view; the
    // flag below decides that.
    View root = inflater.inflate(R.layout.list_item_price_breakdown_total_charge, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceBreakdownTotalChargeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The order is charge, pay in full, total duration, total. If the charge text is present but
    // both labels after it are missing, the first null, pay_in_full_label, ends the block and is
    // the one reported.
    missingId: {
      id = R.id.list_item_price_breakdown_charge;
      TextView listItemPriceBreakdownCharge = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceBreakdownCharge == null) {
        break missingId;
      }

      id = R.id.pay_in_full_label;
      TextView payInFullLabel = ViewBindings.findChildViewById(rootView, id);
      if (payInFullLabel == null) {
        break missingId;
      }

      id = R.id.total_duration_label;
      TextView totalDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationLabel == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemPriceBreakdownTotalChargeBinding((ConstraintLayout) rootView,
          listItemPriceBreakdownCharge, payInFullLabel, totalDurationLabel, totalLabel);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
