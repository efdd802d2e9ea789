/*
 * Declares the one method that supplies a MainSelfExtensionFragment's dependencies.
 */
package com.soldevik.guestapp.features.selfextension.main;

public interface MainSelfExtensionFragment_GeneratedInjector {
  void injectMainSelfExtensionFragment(MainSelfExtensionFragment mainSelfExtensionFragment);
}
