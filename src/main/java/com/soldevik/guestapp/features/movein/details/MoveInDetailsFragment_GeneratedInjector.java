/*
 * Declares the single call that injects a MoveInDetailsFragment's fields.
 */
package com.soldevik.guestapp.features.movein.details;

public interface MoveInDetailsFragment_GeneratedInjector {
  void injectMoveInDetailsFragment(MoveInDetailsFragment moveInDetailsFragment);
}
