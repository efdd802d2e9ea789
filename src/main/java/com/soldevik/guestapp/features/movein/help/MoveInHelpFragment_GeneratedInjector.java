/*
 * Declares the one method that fills in a MoveInHelpFragment's injected fields.
 */
package com.soldevik.guestapp.features.movein.help;

public interface MoveInHelpFragment_GeneratedInjector {
  void injectMoveInHelpFragment(MoveInHelpFragment moveInHelpFragment);
}
