/*
 * Declares the hook through which Hilt's component injects FeeTaxInsuranceTooltipFragment's
 * fields.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface FeeTaxInsuranceTooltipFragment_GeneratedInjector {
  void injectFeeTaxInsuranceTooltipFragment(
      FeeTaxInsuranceTooltipFragment feeTaxInsuranceTooltipFragment);
}
