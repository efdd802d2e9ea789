/*
 * Declares the one method through which a Dagger component fills the dependencies of a
 * MagicLinkResultFragment.
 */
package com.soldevik.login.magiclinksuccess.ui;

public interface MagicLinkResultFragment_GeneratedInjector {
  void injectMagicLinkResultFragment(MagicLinkResultFragment magicLinkResultFragment);
}
