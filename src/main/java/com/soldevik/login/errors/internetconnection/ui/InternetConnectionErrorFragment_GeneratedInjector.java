/*
 * Declares the method a component implements to inject an InternetConnectionErrorFragment
 * instance.
 */
package com.soldevik.login.errors.internetconnection.ui;

public interface InternetConnectionErrorFragment_GeneratedInjector {
  void injectInternetConnectionErrorFragment(InternetConnectionErrorFragment internetConnectionErrorFragment);
}
