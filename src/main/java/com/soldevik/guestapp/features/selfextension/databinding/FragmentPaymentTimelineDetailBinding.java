/*
 * Binds the payment timeline detail layout to typed fields; its ConstraintLayout root holds a
 * RecyclerView and an included toolbar. inflate loads the layout and passes its root to bind. bind
 * takes the root itself as one field, then finds the list and the toolbar by id and wraps the
 * toolbar in LayoutToolbarBinding. A missing list or toolbar ends in a NullPointerException naming
 * that id.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.guestapp.features.selfextension.R;

public final class FragmentPaymentTimelineDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root ConstraintLayout itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout fragmentPaymentTimelineDetailToolbar;

  @NonNull
  public final RecyclerView paymentTimelineList;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentPaymentTimelineDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentPaymentTimelineDetailToolbar,
      @NonNull RecyclerView paymentTimelineList, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentPaymentTimelineDetailToolbar = fragmentPaymentTimelineDetailToolbar;
    this.paymentTimelineList = paymentTimelineList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTimelineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTimelineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root that bind expects. parent is still
    // used for layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_timeline_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTimelineDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This field comes from the root without a lookup, so it cannot take the missing-id path. id
      // is still unassigned here, which does no harm because no break can happen before the next
      // assignment.
      ConstraintLayout fragmentPaymentTimelineDetailToolbar = (ConstraintLayout) rootView;

      id = R.id.payment_timeline_list;
      RecyclerView paymentTimelineList = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimelineList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is itself an included layout, so its own binding class binds it.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new FragmentPaymentTimelineDetailBinding((ConstraintLayout) rootView,
          fragmentPaymentTimelineDetailToolbar, paymentTimelineList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
