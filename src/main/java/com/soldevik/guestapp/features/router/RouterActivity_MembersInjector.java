/*
 * Sets the navigator field on an existing RouterActivity: injectMembers draws one Navigator from
 * the stored Provider per call and hands it to the static injectNavigator, which assigns the field
 * directly and can also be called alone with any Navigator.
 */
package com.soldevik.guestapp.features.router;

import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterActivity_MembersInjector implements MembersInjector<RouterActivity> {
  private final Provider<Navigator> navigatorProvider;

  public RouterActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RouterActivity> create(Provider<Navigator> navigatorProvider) {
    return new RouterActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(RouterActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(RouterActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
