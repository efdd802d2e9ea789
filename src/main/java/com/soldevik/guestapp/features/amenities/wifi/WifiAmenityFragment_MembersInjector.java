/*
 * Fills a WifiAmenityFragment's navigator and wifiAnalyticsTracker fields from two providers. On
 * every call, injectMembers takes one value from each provider and passes it to the static
 * setters. Those setters can also be called directly with ready values. The fields are written
 * straight onto the instance, so they must be at least package-visible.
 */
package com.soldevik.guestapp.features.amenities.wifi;

import com.soldevik.guestapp.features.amenities.wifi.analytics.WifiAnalyticsTracker;
import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiAmenityFragment_MembersInjector implements MembersInjector<WifiAmenityFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<WifiAnalyticsTracker> wifiAnalyticsTrackerProvider;

  public WifiAmenityFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<WifiAnalyticsTracker> wifiAnalyticsTrackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.wifiAnalyticsTrackerProvider = wifiAnalyticsTrackerProvider;
  }

  public static MembersInjector<WifiAmenityFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<WifiAnalyticsTracker> wifiAnalyticsTrackerProvider) {
    return new WifiAmenityFragment_MembersInjector(navigatorProvider, wifiAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(WifiAmenityFragment instance) {
    // The navigator is set before the tracker. Each get() may build a new object or return a
    // shared one, depending on how the provider is bound.
    injectNavigator(instance, navigatorProvider.get());
    injectWifiAnalyticsTracker(instance, wifiAnalyticsTrackerProvider.get());
  }

  public static void injectNavigator(WifiAmenityFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectWifiAnalyticsTracker(WifiAmenityFragment instance,
      WifiAnalyticsTracker wifiAnalyticsTracker) {
    instance.wifiAnalyticsTracker = wifiAnalyticsTracker;
  }
}
