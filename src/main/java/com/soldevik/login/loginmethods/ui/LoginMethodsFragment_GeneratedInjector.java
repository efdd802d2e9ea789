/*
 * Declares the method a component implements to inject a LoginMethodsFragment.
 */
package com.soldevik.login.loginmethods.ui;

public interface LoginMethodsFragment_GeneratedInjector {
  void injectLoginMethodsFragment(LoginMethodsFragment loginMethodsFragment);
}
