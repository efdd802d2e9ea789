/*
 * Lets a component inject dependencies into a SelfExtensionFailureFragment instance.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure;

public interface SelfExtensionFailureFragment_GeneratedInjector {
  void injectSelfExtensionFailureFragment(SelfExtensionFailureFragment fragment);
}
