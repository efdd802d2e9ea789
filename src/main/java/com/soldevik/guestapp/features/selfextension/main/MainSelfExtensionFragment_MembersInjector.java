/*
 * Fills three fields of a MainSelfExtensionFragment, a Navigator, a SelfExtensionNavigator and a
 * SelfExtensionAnalyticsTracker, from Dagger providers. The providers are captured once at
 * construction, either directly or through create. injectMembers then asks each provider for a
 * value and hands it to a static per-field setter. Each setter writes straight into the fragment's
 * field, which therefore must be visible from this package.
 */
package com.soldevik.guestapp.features.selfextension.main;

import com.soldevik.guestapp.features.selfextension.SelfExtensionNavigator;
import com.soldevik.navigation.Navigator;
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainSelfExtensionFragment_MembersInjector implements MembersInjector<MainSelfExtensionFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider;

  private final Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider;

  public MainSelfExtensionFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider,
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.selfExtensionNavigatorProvider = selfExtensionNavigatorProvider;
    this.selfExtensionAnalyticsTrackerProvider = selfExtensionAnalyticsTrackerProvider;
  }

  public static MembersInjector<MainSelfExtensionFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider,
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    return new MainSelfExtensionFragment_MembersInjector(navigatorProvider, selfExtensionNavigatorProvider, selfExtensionAnalyticsTrackerProvider);
  }

  /**
   * Calls get() on every provider each time, so whether the fragment receives a shared or a new
   * instance depends on how each provider is scoped; navigator is set first and the tracker last.
   */
  @Override
  public void injectMembers(MainSelfExtensionFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSelfExtensionNavigator(instance, selfExtensionNavigatorProvider.get());
    injectSelfExtensionAnalyticsTracker(instance, selfExtensionAnalyticsTrackerProvider.get());
  }

  /**
   * The static setters can be called alone to set a single field without a provider.
   */
  public static void injectNavigator(MainSelfExtensionFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSelfExtensionNavigator(MainSelfExtensionFragment instance,
      SelfExtensionNavigator selfExtensionNavigator) {
    instance.selfExtensionNavigator = selfExtensionNavigator;
  }

  public static void injectSelfExtensionAnalyticsTracker(MainSelfExtensionFragment instance,
      SelfExtensionAnalyticsTracker selfExtensionAnalyticsTracker) {
    instance.selfExtensionAnalyticsTracker = selfExtensionAnalyticsTracker;
  }
}
