/*
 * Binds the tax, fee and insurance tooltip layout to three fields: a got-it button, the root as a
 * ConstraintLayout, and a RecyclerView list. inflate builds the views and passes the root to bind.
 * bind resolves the button and then the list by id, throwing a NullPointerException that names the
 * first one missing. The root also serves as the layout field, so it must be a ConstraintLayout.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;

public final class FragmentSelfExtensionTaxFeeInsuranceTooltipBinding implements ViewBinding {
  /**
   * Same object as fragmentSelfExtensionFeeTaxInsuranceTooltipLayout; both come from one cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentSelfExtensionFeeTaxInsuranceTooltipGotIt;

  @NonNull
  public final ConstraintLayout fragmentSelfExtensionFeeTaxInsuranceTooltipLayout;

  @NonNull
  public final RecyclerView fragmentSelfExtensionFeeTaxInsuranceTooltipList;

  /**
   * Reached only from bind, once both lookups have returned views.
   */
  private FragmentSelfExtensionTaxFeeInsuranceTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentSelfExtensionFeeTaxInsuranceTooltipGotIt,
      @NonNull ConstraintLayout fragmentSelfExtensionFeeTaxInsuranceTooltipLayout,
      @NonNull RecyclerView fragmentSelfExtensionFeeTaxInsuranceTooltipList) {
    this.rootView = rootView;
    this.fragmentSelfExtensionFeeTaxInsuranceTooltipGotIt = fragmentSelfExtensionFeeTaxInsuranceTooltipGotIt;
    this.fragmentSelfExtensionFeeTaxInsuranceTooltipLayout = fragmentSelfExtensionFeeTaxInsuranceTooltipLayout;
    this.fragmentSelfExtensionFeeTaxInsuranceTooltipList = fragmentSelfExtensionFeeTaxInsuranceTooltipList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfExtensionTaxFeeInsuranceTooltipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No container is given, so the root is left detached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfExtensionTaxFeeInsuranceTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind needs. Any parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_self_extension_tax_fee_insurance_tooltip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfExtensionTaxFeeInsuranceTooltipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out with id still holding the id it searched for.
    missingId: {
      id = R.id.fragment_self_extension_fee_tax_insurance_tooltip_got_it;
      Button fragmentSelfExtensionFeeTaxInsuranceTooltipGotIt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionFeeTaxInsuranceTooltipGotIt == null) {
        break missingId;
      }

      // The root cast needs no lookup and so can only fail by ClassCastException, never by the
      // missing-id path.
      ConstraintLayout fragmentSelfExtensionFeeTaxInsuranceTooltipLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_self_extension_fee_tax_insurance_tooltip_list;
      RecyclerView fragmentSelfExtensionFeeTaxInsuranceTooltipList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionFeeTaxInsuranceTooltipList == null) {
        break missingId;
      }

      return new FragmentSelfExtensionTaxFeeInsuranceTooltipBinding((ConstraintLayout) rootView,
          fragmentSelfExtensionFeeTaxInsuranceTooltipGotIt,
          fragmentSelfExtensionFeeTaxInsuranceTooltipLayout,
          fragmentSelfExtensionFeeTaxInsuranceTooltipList);
    }
    // Example: if only the list is absent, the button check passed and id last held
    // R.id.fragment_self_extension_fee_tax_insurance_tooltip_list. The message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
