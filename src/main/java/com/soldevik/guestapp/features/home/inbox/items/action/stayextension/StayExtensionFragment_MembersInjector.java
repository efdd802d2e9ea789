/*
 * Fills the selfExtensionNavigator field of a StayExtensionFragment from a stored Provider. create
 * only wraps the Provider. injectMembers resolves one SelfExtensionNavigator per call and passes
 * it to the static injectSelfExtensionNavigator, which writes the field directly, so that field
 * cannot be private.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.stayextension;

import com.soldevik.guestapp.features.selfextension.SelfExtensionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StayExtensionFragment_MembersInjector implements MembersInjector<StayExtensionFragment> {
  private final Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider;

  public StayExtensionFragment_MembersInjector(
      Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider) {
    this.selfExtensionNavigatorProvider = selfExtensionNavigatorProvider;
  }

  public static MembersInjector<StayExtensionFragment> create(
      Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider) {
    return new StayExtensionFragment_MembersInjector(selfExtensionNavigatorProvider);
  }

  @Override
  public void injectMembers(StayExtensionFragment instance) {
    // This resolves a navigator on every injection, so whether fragments share one navigator is up
    // to the Provider's scope.
    injectSelfExtensionNavigator(instance, selfExtensionNavigatorProvider.get());
  }

  public static void injectSelfExtensionNavigator(StayExtensionFragment instance,
      SelfExtensionNavigator selfExtensionNavigator) {
    instance.selfExtensionNavigator = selfExtensionNavigator;
  }
}
