/*
 * Sets a WelcomeFragment's navigator field from a LoginNavigator provider kept since construction.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectNavigator, which assigns the field directly.
 */
package com.soldevik.login.welcome.ui;

import com.soldevik.login.LoginNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<LoginNavigator> navigatorProvider;

  public WelcomeFragment_MembersInjector(Provider<LoginNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<LoginNavigator> navigatorProvider) {
    return new WelcomeFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // Each call overwrites any navigator set earlier.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(WelcomeFragment instance, LoginNavigator navigator) {
    instance.navigator = navigator;
  }
}
