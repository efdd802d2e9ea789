/*
 * Declares the method a component implements to inject an ErrorSlateComponentFragment.
 */
package com.soldevik.login.errors.generic.ui;

public interface ErrorSlateComponentFragment_GeneratedInjector {
  void injectErrorSlateComponentFragment(ErrorSlateComponentFragment errorSlateComponentFragment);
}
