/*
 * Declares the single method through which a WelcomeInfoFragment receives its injected fields.
 */
package com.soldevik.inbox.welcome.ui;

public interface WelcomeInfoFragment_GeneratedInjector {
  void injectWelcomeInfoFragment(WelcomeInfoFragment welcomeInfoFragment);
}
