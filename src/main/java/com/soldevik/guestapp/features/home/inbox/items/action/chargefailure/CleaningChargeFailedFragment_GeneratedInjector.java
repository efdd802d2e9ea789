/*
 * Lets a component inject dependencies into a CleaningChargeFailedFragment instance.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.chargefailure;

public interface CleaningChargeFailedFragment_GeneratedInjector {
  void injectCleaningChargeFailedFragment(CleaningChargeFailedFragment fragment);
}
