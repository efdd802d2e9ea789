/*
 * Fills the navigator field of an existing SplashActivity: injectMembers reads one Navigator from
 * the stored provider and assigns it through injectNavigator.
 */
package com.soldevik.splash;

import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Navigator> navigatorProvider;

  public SplashActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Navigator> navigatorProvider) {
    return new SplashActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(SplashActivity instance, Navigator navigator) {
    // Writes the field directly, so navigator must be visible to this class, meaning not private.
    // Any earlier value is overwritten.
    instance.navigator = navigator;
  }
}
