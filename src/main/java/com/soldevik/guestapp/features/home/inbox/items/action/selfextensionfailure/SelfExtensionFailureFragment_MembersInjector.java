/*
 * Sets the navigator field of a SelfExtensionFailureFragment from a stored Provider of Navigator.
 * create only wraps the Provider. injectMembers gets one Navigator per call and passes it to the
 * static injectNavigator, which assigns the field directly.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure;

import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfExtensionFailureFragment_MembersInjector implements MembersInjector<SelfExtensionFailureFragment> {
  private final Provider<Navigator> navigatorProvider;

  public SelfExtensionFailureFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SelfExtensionFailureFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new SelfExtensionFailureFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SelfExtensionFailureFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(SelfExtensionFailureFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
