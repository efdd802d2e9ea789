/*
 * Declares the hook through which a ForcePromotionDialogFragment receives its injected
 * dependencies.
 */
package com.soldevik.promotion.force;

public interface ForcePromotionDialogFragment_GeneratedInjector {
  void injectForcePromotionDialogFragment(
      ForcePromotionDialogFragment forcePromotionDialogFragment);
}
