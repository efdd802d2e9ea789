/*
 * Holds the views of one payment plan row: a radio button, type title, amount, surcharge and
 * discount texts on a ConstraintLayout root. inflate creates the layout and passes its root to
 * bind. bind looks up the five child ids in order and treats the root itself as the layout field.
 * The first missing id ends bind with a NullPointerException that names it.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPaymentPlanGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountAmount;

  /**
   * This is the same object as rootView. bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout lisItemPaymentPlanGenericLayout;

  @NonNull
  public final TextView paymentPlanAmount;

  @NonNull
  public final RadioButton paymentPlanRadio;

  @NonNull
  public final TextView paymentPlanSurcharge;

  @NonNull
  public final TextView typeTitle;

  private ListItemPaymentPlanGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountAmount,
      @NonNull ConstraintLayout lisItemPaymentPlanGenericLayout,
      @NonNull TextView paymentPlanAmount, @NonNull RadioButton paymentPlanRadio,
      @NonNull TextView paymentPlanSurcharge, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.discountAmount = discountAmount;
    this.lisItemPaymentPlanGenericLayout = lisItemPaymentPlanGenericLayout;
    this.paymentPlanAmount = paymentPlanAmount;
    this.paymentPlanRadio = paymentPlanRadio;
    this.paymentPlanSurcharge = paymentPlanSurcharge;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentPlanGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentPlanGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_payment_plan_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentPlanGenericBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Each id is stored before its lookup. A null result breaks out of the block, and the
      // remaining ids are not checked.
      id = R.id.discount_amount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      // This cast only runs once discount_amount has been found. If the root is not a
      // ConstraintLayout, it throws ClassCastException instead of the missing-view error.
      ConstraintLayout lisItemPaymentPlanGenericLayout = (ConstraintLayout) rootView;

      id = R.id.payment_plan_amount;
      TextView paymentPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanAmount == null) {
        break missingId;
      }

      id = R.id.payment_plan_radio;
      RadioButton paymentPlanRadio = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanRadio == null) {
        break missingId;
      }

      id = R.id.payment_plan_surcharge;
      TextView paymentPlanSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanSurcharge == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the layout field, so both fields
      // hold the same object.
      return new ListItemPaymentPlanGenericBinding((ConstraintLayout) rootView, discountAmount,
          lisItemPaymentPlanGenericLayout, paymentPlanAmount, paymentPlanRadio,
          paymentPlanSurcharge, typeTitle);
    }
    // Example: discount_amount and payment_plan_amount are found, but payment_plan_radio is not.
    // In that case id holds R.id.payment_plan_radio, and the surcharge and type title lookups
    // never run. The message names the radio id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
