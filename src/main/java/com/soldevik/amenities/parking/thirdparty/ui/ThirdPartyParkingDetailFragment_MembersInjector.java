/*
 * Fills the navigator field of a ThirdPartyParkingDetailFragment. injectMembers asks the stored
 * provider for a Navigator and passes it to the static injectNavigator, which does the assignment.
 */
package com.soldevik.amenities.parking.thirdparty.ui;

import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdPartyParkingDetailFragment_MembersInjector implements MembersInjector<ThirdPartyParkingDetailFragment> {
  private final Provider<Navigator> navigatorProvider;

  public ThirdPartyParkingDetailFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ThirdPartyParkingDetailFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new ThirdPartyParkingDetailFragment_MembersInjector(navigatorProvider);
  }

  /**
   * Each call asks the provider again, so injecting the same fragment twice replaces its
   * navigator.
   */
  @Override
  public void injectMembers(ThirdPartyParkingDetailFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Injects the given {@link Navigator} in the given {@link ThirdPartyParkingDetailFragment}.
   */
  public static void injectNavigator(ThirdPartyParkingDetailFragment instance, Navigator navigator) {
    // Writes the field directly, so navigator must not be private.
    instance.navigator = navigator;
  }
}
