/*
 * Binds the payment plan tooltip layout to typed fields; its root is a ConstraintLayout holding a
 * RecyclerView list and a title TextView. inflate loads the layout and passes the root to bind.
 * bind looks up each required child by id and either builds the binding or throws a
 * NullPointerException naming the first missing id. Callers reach the views through the public
 * final fields and getRoot.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;

public final class FragmentPaymentPlanTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentPlanTooltipList;

  @NonNull
  public final TextView paymentPlanTooltipTitle;

  private FragmentPaymentPlanTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentPlanTooltipList, @NonNull TextView paymentPlanTooltipTitle) {
    this.rootView = rootView;
    this.paymentPlanTooltipList = paymentPlanTooltipList;
    this.paymentPlanTooltipTitle = paymentPlanTooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPlanTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root have no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPlanTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which is
    // what bind needs. Passing the parent still lets the inflater build layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_plan_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPlanTooltipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.payment_plan_tooltip_list;
      RecyclerView paymentPlanTooltipList = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanTooltipList == null) {
        break missingId;
      }

      id = R.id.payment_plan_tooltip_title;
      TextView paymentPlanTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanTooltipTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPaymentPlanTooltipBinding((ConstraintLayout) rootView,
          paymentPlanTooltipList, paymentPlanTooltipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
