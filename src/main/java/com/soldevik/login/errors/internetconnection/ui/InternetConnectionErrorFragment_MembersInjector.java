/*
 * Sets the navigator field of an InternetConnectionErrorFragment. A MembersInjector instance
 * resolves the Provider and delegates to the static injectNavigator, which can also be called on
 * its own with a navigator already in hand.
 */
package com.soldevik.login.errors.internetconnection.ui;

import com.soldevik.login.LoginNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetConnectionErrorFragment_MembersInjector implements MembersInjector<InternetConnectionErrorFragment> {
  private final Provider<LoginNavigator> navigatorProvider;

  public InternetConnectionErrorFragment_MembersInjector(
      Provider<LoginNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<InternetConnectionErrorFragment> create(
      Provider<LoginNavigator> navigatorProvider) {
    return new InternetConnectionErrorFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(InternetConnectionErrorFragment instance) {
    // The provider is queried on every injection, so its scope decides whether fragments get a
    // shared or a separate navigator.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(InternetConnectionErrorFragment instance,
      LoginNavigator navigator) {
    // This is a direct field write, so the fragment's navigator field must not be private and must
    // be reachable from this package.
    instance.navigator = navigator;
  }
}
