/*
 * Sets the navigator field of an ErrorSlateComponentFragment. The injector holds a Provider and
 * passes its value to the static injectNavigator, which callers can also use directly with a
 * navigator they already have.
 */
package com.soldevik.login.errors.generic.ui;

import com.soldevik.login.LoginNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorSlateComponentFragment_MembersInjector implements MembersInjector<ErrorSlateComponentFragment> {
  private final Provider<LoginNavigator> navigatorProvider;

  public ErrorSlateComponentFragment_MembersInjector(Provider<LoginNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ErrorSlateComponentFragment> create(
      Provider<LoginNavigator> navigatorProvider) {
    return new ErrorSlateComponentFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ErrorSlateComponentFragment instance) {
    // get() is called on every injection, so the provider's scope decides whether fragments share
    // one navigator.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(ErrorSlateComponentFragment instance,
      LoginNavigator navigator) {
    // This writes the field directly, so navigator must stay non-private and visible from this
    // package.
    instance.navigator = navigator;
  }
}
