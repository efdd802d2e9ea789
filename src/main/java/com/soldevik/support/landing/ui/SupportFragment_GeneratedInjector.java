/*
 * Declares the single method a component implements to inject a SupportFragment.
 */
package com.soldevik.support.landing.ui;

public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}
