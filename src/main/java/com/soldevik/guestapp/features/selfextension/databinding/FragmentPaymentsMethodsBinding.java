/*
 * Binds the payment methods layout to typed fields: a ConstraintLayout root with a content group,
 * a list of methods, a content loader view, a toolbar, and an included payment state layout for
 * errors. inflate loads the layout and hands its root to bind. bind finds each child by id and
 * wraps the two included layouts in their own bindings. The error part reuses
 * FragmentPaymentStateBinding, so all of that binding's required views must be inside the
 * layout_payment_error view, or the nested bind throws.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.core.ui.contentloader.ContentLoaderView;
import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.guestapp.features.selfextension.R;

public final class FragmentPaymentsMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ConstraintLayout fragmentPaymentMethodsLayout;

  /**
   * This is a full nested binding of the payment state layout; its button, blank slate and toolbar
   * are reached through this field.
   */
  @NonNull
  public final FragmentPaymentStateBinding layoutPaymentError;

  @NonNull
  public final LayoutToolbarBinding layoutPaymentMethodsToolbar;

  @NonNull
  public final ContentLoaderView paymentMethodsContentLoader;

  @NonNull
  public final RecyclerView paymentMethodsList;

  private FragmentPaymentsMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull ConstraintLayout fragmentPaymentMethodsLayout,
      @NonNull FragmentPaymentStateBinding layoutPaymentError,
      @NonNull LayoutToolbarBinding layoutPaymentMethodsToolbar,
      @NonNull ContentLoaderView paymentMethodsContentLoader,
      @NonNull RecyclerView paymentMethodsList) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.fragmentPaymentMethodsLayout = fragmentPaymentMethodsLayout;
    this.layoutPaymentError = layoutPaymentError;
    this.layoutPaymentMethodsToolbar = layoutPaymentMethodsToolbar;
    this.paymentMethodsContentLoader = paymentMethodsContentLoader;
    this.paymentMethodsList = paymentMethodsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes the inflater return the layout root. parent still
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payments_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsMethodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // The root itself is assigned without a lookup, so this step never takes the missing-id
      // path.
      ConstraintLayout fragmentPaymentMethodsLayout = (ConstraintLayout) rootView;

      id = R.id.layout_payment_error;
      View layoutPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentError == null) {
        break missingId;
      }
      // The checks run in order. A missing error view breaks here with layout_payment_error. If
      // the error view is present but its inner button_contact_us is missing, the nested bind
      // throws with that inner id instead.
      FragmentPaymentStateBinding binding_layoutPaymentError = FragmentPaymentStateBinding.bind(layoutPaymentError);

      id = R.id.layout_payment_methods_toolbar;
      View layoutPaymentMethodsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethodsToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutPaymentMethodsToolbar = LayoutToolbarBinding.bind(layoutPaymentMethodsToolbar);

      id = R.id.payment_methods_content_loader;
      ContentLoaderView paymentMethodsContentLoader = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsContentLoader == null) {
        break missingId;
      }

      id = R.id.payment_methods_list;
      RecyclerView paymentMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsList == null) {
        break missingId;
      }

      // This point is reached only when every lookup succeeded. rootView is cast again here, so it
      // must be a ConstraintLayout.
      return new FragmentPaymentsMethodsBinding((ConstraintLayout) rootView, contentGroup,
          fragmentPaymentMethodsLayout, binding_layoutPaymentError,
          binding_layoutPaymentMethodsToolbar, paymentMethodsContentLoader, paymentMethodsList);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
