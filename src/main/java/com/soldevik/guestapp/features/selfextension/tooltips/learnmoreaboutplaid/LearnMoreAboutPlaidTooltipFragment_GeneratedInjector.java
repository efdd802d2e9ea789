/*
 * Declares the hook through which Hilt's component performs field injection on
 * LearnMoreAboutPlaidTooltipFragment.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.learnmoreaboutplaid;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface LearnMoreAboutPlaidTooltipFragment_GeneratedInjector {
  void injectLearnMoreAboutPlaidTooltipFragment(
      LearnMoreAboutPlaidTooltipFragment learnMoreAboutPlaidTooltipFragment);
}
