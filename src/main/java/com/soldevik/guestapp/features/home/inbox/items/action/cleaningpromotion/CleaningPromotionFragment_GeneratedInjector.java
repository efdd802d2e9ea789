/*
 * Lets a component inject dependencies into a CleaningPromotionFragment instance.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.cleaningpromotion;

public interface CleaningPromotionFragment_GeneratedInjector {
  void injectCleaningPromotionFragment(CleaningPromotionFragment fragment);
}
