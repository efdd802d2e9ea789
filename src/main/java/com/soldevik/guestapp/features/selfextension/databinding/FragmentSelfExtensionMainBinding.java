/*
 * Maps the self-extension main screen layout onto typed fields so screen code can toggle states,
 * fill the price list and wire buttons. inflate creates the view tree. bind resolves twelve
 * children by id, plus the root itself, before the private constructor stores them. Two of those
 * children are roots of included layouts, so bind wraps them in their own binding classes and
 * exposes those wrappers rather than the raw views. Lookups stop at the first absent id, which is
 * reported in a NullPointerException, so no field of a returned binding is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.core.ui.blankslate.BlankSlateView;
import com.soldevik.core.ui.contentloader.ContentLoaderView;
import com.soldevik.designsystem.databinding.LayoutRoundedDividerBinding;
import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.guestapp.features.selfextension.R;

public final class FragmentSelfExtensionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankSlateView blankSlateBlockedExtension;

  @NonNull
  public final Button buttonBlockedExtensionCta;

  @NonNull
  public final Button buttonContactUs;

  @NonNull
  public final Button buttonProceedToPayment;

  /**
   * A nested binding, not a view, so code reaches the divider's contents through this object's own
   * fields.
   */
  @NonNull
  public final LayoutRoundedDividerBinding dividerContactUs;

  @NonNull
  public final ConstraintLayout fragmentSelfExtensionMainLayout;

  @NonNull
  public final TextView labelContactUs;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to every view it references.
   * This lets the blocked-extension state be shown or hidden as one unit.
   */
  @NonNull
  public final Group layoutBlockedExtension;

  @NonNull
  public final Group layoutContactUs;

  /**
   * Nested binding for the included toolbar, exposed in place of its root view.
   */
  @NonNull
  public final LayoutToolbarBinding layoutMainSelfExtensionToolbar;

  @NonNull
  public final ConstraintLayout layoutProceedToPayment;

  @NonNull
  public final ContentLoaderView mainSelfExtensionProgressBar;

  @NonNull
  public final RecyclerView priceBreakdownList;

  /**
   * Only bind calls this, after all twelve lookups succeeded, so every argument is already
   * non-null.
   */
  private FragmentSelfExtensionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankSlateView blankSlateBlockedExtension,
      @NonNull Button buttonBlockedExtensionCta, @NonNull Button buttonContactUs,
      @NonNull Button buttonProceedToPayment, @NonNull LayoutRoundedDividerBinding dividerContactUs,
      @NonNull ConstraintLayout fragmentSelfExtensionMainLayout,
      @NonNull TextView labelContactUs, @NonNull Group layoutBlockedExtension,
      @NonNull Group layoutContactUs, @NonNull LayoutToolbarBinding layoutMainSelfExtensionToolbar,
      @NonNull ConstraintLayout layoutProceedToPayment,
      @NonNull ContentLoaderView mainSelfExtensionProgressBar,
      @NonNull RecyclerView priceBreakdownList) {
    this.rootView = rootView;
    this.blankSlateBlockedExtension = blankSlateBlockedExtension;
    this.buttonBlockedExtensionCta = buttonBlockedExtensionCta;
    this.buttonContactUs = buttonContactUs;
    this.buttonProceedToPayment = buttonProceedToPayment;
    this.dividerContactUs = dividerContactUs;
    this.fragmentSelfExtensionMainLayout = fragmentSelfExtensionMainLayout;
    this.labelContactUs = labelContactUs;
    this.layoutBlockedExtension = layoutBlockedExtension;
    this.layoutContactUs = layoutContactUs;
    this.layoutMainSelfExtensionToolbar = layoutMainSelfExtensionToolbar;
    this.layoutProceedToPayment = layoutProceedToPayment;
    this.mainSelfExtensionProgressBar = mainSelfExtensionProgressBar;
    this.priceBreakdownList = priceBreakdownList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfExtensionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfExtensionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root instead of the parent. A given
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_self_extension_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfExtensionMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so on a break it still identifies the failed one.
    missingId: {
      id = R.id.blank_slate_blocked_extension;
      BlankSlateView blankSlateBlockedExtension = ViewBindings.findChildViewById(rootView, id);
      if (blankSlateBlockedExtension == null) {
        break missingId;
      }

      id = R.id.button_blocked_extension_cta;
      Button buttonBlockedExtensionCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlockedExtensionCta == null) {
        break missingId;
      }

      id = R.id.button_contact_us;
      Button buttonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactUs == null) {
        break missingId;
      }

      id = R.id.button_proceed_to_payment;
      Button buttonProceedToPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedToPayment == null) {
        break missingId;
      }

      id = R.id.divider_contact_us;
      // Looked up as a plain View because it is the root of an included layout, whose typed form
      // comes from the wrap that follows.
      View dividerContactUs = ViewBindings.findChildViewById(rootView, id);
      if (dividerContactUs == null) {
        break missingId;
      }
      // The raw divider view is not stored; only this wrapper reaches the constructor.
      LayoutRoundedDividerBinding binding_dividerContactUs = LayoutRoundedDividerBinding.bind(dividerContactUs);

      // Taken from the root by cast with no id, so it never triggers the missing-view path. A
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout fragmentSelfExtensionMainLayout = (ConstraintLayout) rootView;

      id = R.id.label_contact_us;
      TextView labelContactUs = ViewBindings.findChildViewById(rootView, id);
      if (labelContactUs == null) {
        break missingId;
      }

      id = R.id.layout_blocked_extension;
      Group layoutBlockedExtension = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockedExtension == null) {
        break missingId;
      }

      id = R.id.layout_contact_us;
      Group layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layout_main_self_extension_toolbar;
      // Same pattern as the divider: found as a View, then wrapped by the toolbar layout's binding
      // class.
      View layoutMainSelfExtensionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainSelfExtensionToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutMainSelfExtensionToolbar = LayoutToolbarBinding.bind(layoutMainSelfExtensionToolbar);

      id = R.id.layout_proceed_to_payment;
      ConstraintLayout layoutProceedToPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutProceedToPayment == null) {
        break missingId;
      }

      id = R.id.main_self_extension_progress_bar;
      ContentLoaderView mainSelfExtensionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainSelfExtensionProgressBar == null) {
        break missingId;
      }

      id = R.id.price_breakdown_list;
      RecyclerView priceBreakdownList = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownList == null) {
        break missingId;
      }

      return new FragmentSelfExtensionMainBinding((ConstraintLayout) rootView,
          blankSlateBlockedExtension, buttonBlockedExtensionCta, buttonContactUs,
          buttonProceedToPayment, binding_dividerContactUs, fragmentSelfExtensionMainLayout,
          labelContactUs, layoutBlockedExtension, layoutContactUs,
          binding_layoutMainSelfExtensionToolbar, layoutProceedToPayment,
          mainSelfExtensionProgressBar, priceBreakdownList);
    }
    // Example: if both the progress bar and the price list are missing, the loop breaks at
    // main_self_extension_progress_bar. Only that name appears in the message, because
    // price_breakdown_list is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
