/*
 * Declares the hook through which Hilt's component injects PaymentPlanTooltipFragment's fields.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface PaymentPlanTooltipFragment_GeneratedInjector {
  void injectPaymentPlanTooltipFragment(PaymentPlanTooltipFragment paymentPlanTooltipFragment);
}
