/*
 * Declares one method, taking a SupportSessionFragment, for an injector to implement.
 */
package com.soldevik.support.session.ui;

public interface SupportSessionFragment_GeneratedInjector {
  void injectSupportSessionFragment(SupportSessionFragment supportSessionFragment);
}
