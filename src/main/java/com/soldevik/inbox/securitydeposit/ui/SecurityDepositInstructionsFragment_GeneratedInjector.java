/*
 * Declares one callback that fills the injected fields of a SecurityDepositInstructionsFragment.
 */
package com.soldevik.inbox.securitydeposit.ui;

public interface SecurityDepositInstructionsFragment_GeneratedInjector {
  void injectSecurityDepositInstructionsFragment(
      SecurityDepositInstructionsFragment securityDepositInstructionsFragment);
}
