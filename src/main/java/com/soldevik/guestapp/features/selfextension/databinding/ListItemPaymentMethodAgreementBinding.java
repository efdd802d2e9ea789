/*
 * Binds the list_item_payment_method_agreement row layout to its root ConstraintLayout and one
 * agreement TextView. inflate hands the inflated root to bind, which looks up the label by id and
 * throws a NullPointerException with the id's resource name if it is absent.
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

public final class ListItemPaymentMethodAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelPaymentAgreement;

  private ListItemPaymentMethodAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelPaymentAgreement) {
    this.rootView = rootView;
    this.labelPaymentAgreement = labelPaymentAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentMethodAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so the row is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps the returned view as the row root that bind needs.
    // Any parent only sets layout params.
    View root = inflater.inflate(R.layout.list_item_payment_method_agreement, parent, false);
    if (attachToParent) {
      // A parent is required here; a null parent with attachToParent true would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup exists, so a break always leaves id as R.id.label_payment_agreement for the
    // error message.
    missingId: {
      id = R.id.label_payment_agreement;
      TextView labelPaymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentAgreement == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type ends in ClassCastException
      // instead of the missing-view message.
      return new ListItemPaymentMethodAgreementBinding((ConstraintLayout) rootView,
          labelPaymentAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
