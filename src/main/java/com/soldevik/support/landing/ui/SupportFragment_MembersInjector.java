/*
 * Fills a SupportFragment's navigator and supportNavigator fields from two Dagger providers. The
 * constructor, or create, only stores the providers. injectMembers then asks each provider for a
 * value and hands it to the static setters, which write straight into the fragment's fields. Those
 * fields must therefore be reachable from this package, not private.
 */
package com.soldevik.support.landing.ui;

import com.soldevik.navigation.Navigator;
import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SupportNavigator> supportNavigatorProvider;

  public SupportFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SupportNavigator> supportNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
  }

  public static MembersInjector<SupportFragment> create(Provider<Navigator> navigatorProvider,
      Provider<SupportNavigator> supportNavigatorProvider) {
    return new SupportFragment_MembersInjector(navigatorProvider, supportNavigatorProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    // Navigator is always set before supportNavigator, and every injectMembers call asks both
    // providers again.
    injectSupportNavigator(instance, supportNavigatorProvider.get());
  }

  /**
   * The static setters let a caller inject one field with a value it already holds, without going
   * through the providers.
   */
  public static void injectNavigator(SupportFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSupportNavigator(SupportFragment instance,
      SupportNavigator supportNavigator) {
    instance.supportNavigator = supportNavigator;
  }
}
