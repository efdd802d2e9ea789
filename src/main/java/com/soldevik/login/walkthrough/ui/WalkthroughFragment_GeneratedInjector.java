/*
 * Declares the one method through which a Dagger component fills the dependencies of a
 * WalkthroughFragment.
 */
package com.soldevik.login.walkthrough.ui;

public interface WalkthroughFragment_GeneratedInjector {
  void injectWalkthroughFragment(WalkthroughFragment walkthroughFragment);
}
