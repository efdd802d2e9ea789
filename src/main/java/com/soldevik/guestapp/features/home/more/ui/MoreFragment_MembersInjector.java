/*
 * Sets the navigator field of a MoreFragment to a Navigator taken from a Provider. injectMembers
 * asks the provider on each call and passes the result to the static injectNavigator, which can
 * also be called directly with an instance already in hand.
 */
package com.soldevik.guestapp.features.home.more.ui;

import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<Navigator> navigatorProvider;

  public MoreFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<Navigator> navigatorProvider) {
    return new MoreFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(MoreFragment instance, Navigator navigator) {
    // A direct field write, so navigator must be reachable from this package.
    instance.navigator = navigator;
  }
}
