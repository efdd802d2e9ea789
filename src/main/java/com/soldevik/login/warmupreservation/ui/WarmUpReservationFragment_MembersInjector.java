/*
 * Fills a WarmUpReservationFragment's navigator and loginNavigator fields from two providers kept
 * since construction. injectMembers asks each provider for a value on every call and hands it to
 * the static setters. Those setters write the fragment's fields directly, so the fields must stay
 * visible to this package.
 */
package com.soldevik.login.warmupreservation.ui;

import com.soldevik.login.LoginNavigator;
import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarmUpReservationFragment_MembersInjector implements MembersInjector<WarmUpReservationFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LoginNavigator> loginNavigatorProvider;

  public WarmUpReservationFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LoginNavigator> loginNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.loginNavigatorProvider = loginNavigatorProvider;
  }

  public static MembersInjector<WarmUpReservationFragment> create(
      Provider<Navigator> navigatorProvider, Provider<LoginNavigator> loginNavigatorProvider) {
    return new WarmUpReservationFragment_MembersInjector(navigatorProvider, loginNavigatorProvider);
  }

  @Override
  public void injectMembers(WarmUpReservationFragment instance) {
    // Navigator is assigned before loginNavigator. Both fields are set on every call, overwriting
    // any earlier values.
    injectNavigator(instance, navigatorProvider.get());
    injectLoginNavigator(instance, loginNavigatorProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field without providers.
   */
  public static void injectNavigator(WarmUpReservationFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLoginNavigator(WarmUpReservationFragment instance,
      LoginNavigator loginNavigator) {
    instance.loginNavigator = loginNavigator;
  }
}
