/*
 * Declares one method that takes a WelcomeFragment for injection.
 */
package com.soldevik.login.welcome.ui;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
