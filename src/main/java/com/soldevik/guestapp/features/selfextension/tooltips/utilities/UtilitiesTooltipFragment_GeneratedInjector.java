/*
 * Declares the single hook through which Dagger fills UtilitiesTooltipFragment's dependencies.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.utilities;

public interface UtilitiesTooltipFragment_GeneratedInjector {
  void injectUtilitiesTooltipFragment(UtilitiesTooltipFragment utilitiesTooltipFragment);
}
