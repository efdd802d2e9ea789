/*
 * Binds the payment state layout to typed fields: a toolbar and a rounded divider, each wrapped in
 * its own nested binding, a blank slate view, a call-to-action button, and a contact-us group with
 * its label and button. inflate loads the layout without attaching it and hands the root to bind.
 * bind resolves each child in field order and stops at the first missing id.
 * FragmentPaymentsMethodsBinding also calls bind on an included copy of this layout, so a missing
 * view here makes that binding fail too.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.core.ui.blankslate.BlankSlateView;
import com.soldevik.designsystem.databinding.LayoutRoundedDividerBinding;
import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.guestapp.features.selfextension.R;

public final class FragmentPaymentStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContactUs;

  @NonNull
  public final LayoutRoundedDividerBinding dividerContactUs;

  /**
   * This is the same object as rootView, exposed under this name as well.
   */
  @NonNull
  public final ConstraintLayout fragmentPaymentState;

  @NonNull
  public final TextView labelContactUs;

  @NonNull
  public final Group layoutContactUs;

  @NonNull
  public final BlankSlateView paymentStateBlankSlate;

  @NonNull
  public final Button paymentStateCta;

  /**
   * This is a nested binding for the included toolbar layout, not a View; its own fields give
   * access to the toolbar's children.
   */
  @NonNull
  public final LayoutToolbarBinding paymentStateToolbar;

  private FragmentPaymentStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContactUs, @NonNull LayoutRoundedDividerBinding dividerContactUs,
      @NonNull ConstraintLayout fragmentPaymentState, @NonNull TextView labelContactUs,
      @NonNull Group layoutContactUs, @NonNull BlankSlateView paymentStateBlankSlate,
      @NonNull Button paymentStateCta, @NonNull LayoutToolbarBinding paymentStateToolbar) {
    this.rootView = rootView;
    this.buttonContactUs = buttonContactUs;
    this.dividerContactUs = dividerContactUs;
    this.fragmentPaymentState = fragmentPaymentState;
    this.labelContactUs = labelContactUs;
    this.layoutContactUs = layoutContactUs;
    this.paymentStateBlankSlate = paymentStateBlankSlate;
    this.paymentStateCta = paymentStateCta;
    this.paymentStateToolbar = paymentStateToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the inflater returns the layout root rather
    // than the parent. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, if button_contact_us is absent, the message names that resource.
      id = R.id.button_contact_us;
      Button buttonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactUs == null) {
        break missingId;
      }

      id = R.id.divider_contact_us;
      View dividerContactUs = ViewBindings.findChildViewById(rootView, id);
      if (dividerContactUs == null) {
        break missingId;
      }
      // The divider is an included layout, so its view is wrapped by that layout's own bind. That
      // bind throws on its own missing children instead of breaking out here.
      LayoutRoundedDividerBinding binding_dividerContactUs = LayoutRoundedDividerBinding.bind(dividerContactUs);

      // The root needs no lookup and cannot take the missing-id path. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fragmentPaymentState = (ConstraintLayout) rootView;

      id = R.id.label_contact_us;
      TextView labelContactUs = ViewBindings.findChildViewById(rootView, id);
      if (labelContactUs == null) {
        break missingId;
      }

      id = R.id.layout_contact_us;
      Group layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.payment_state_blank_slate;
      BlankSlateView paymentStateBlankSlate = ViewBindings.findChildViewById(rootView, id);
      if (paymentStateBlankSlate == null) {
        break missingId;
      }

      id = R.id.payment_state_cta;
      Button paymentStateCta = ViewBindings.findChildViewById(rootView, id);
      if (paymentStateCta == null) {
        break missingId;
      }

      id = R.id.payment_state_toolbar;
      View paymentStateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentStateToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_paymentStateToolbar = LayoutToolbarBinding.bind(paymentStateToolbar);

      return new FragmentPaymentStateBinding((ConstraintLayout) rootView, buttonContactUs,
          binding_dividerContactUs, fragmentPaymentState, labelContactUs, layoutContactUs,
          paymentStateBlankSlate, paymentStateCta, binding_paymentStateToolbar);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
