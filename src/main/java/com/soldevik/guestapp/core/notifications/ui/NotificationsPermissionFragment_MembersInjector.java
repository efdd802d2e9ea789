/*
 * Fills a NotificationsPermissionFragment's navigator field after the fragment exists.
 * injectMembers takes a Navigator from the stored provider and hands it to the static
 * injectNavigator. Callers that already have a Navigator can call injectNavigator directly.
 */
package com.soldevik.guestapp.core.notifications.ui;

import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsPermissionFragment_MembersInjector implements MembersInjector<NotificationsPermissionFragment> {
  private final Provider<Navigator> navigatorProvider;

  public NotificationsPermissionFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NotificationsPermissionFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new NotificationsPermissionFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(NotificationsPermissionFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(NotificationsPermissionFragment instance,
      Navigator navigator) {
    // This is a direct field write, so navigator cannot be private in the fragment.
    instance.navigator = navigator;
  }
}
