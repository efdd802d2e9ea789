/*
 * Fills the single injectable field of a NeedsCheckInFragment. injectMembers fetches a
 * MoveInNavigator from the provider and assigns it through the static helper, which writes the
 * field directly.
 */
package com.soldevik.guestapp.features.home.inbox.items.action;

import com.soldevik.guestapp.features.movein.MoveInNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeedsCheckInFragment_MembersInjector implements MembersInjector<NeedsCheckInFragment> {
  private final Provider<MoveInNavigator> moveInNavigatorProvider;

  public NeedsCheckInFragment_MembersInjector(Provider<MoveInNavigator> moveInNavigatorProvider) {
    this.moveInNavigatorProvider = moveInNavigatorProvider;
  }

  public static MembersInjector<NeedsCheckInFragment> create(
      Provider<MoveInNavigator> moveInNavigatorProvider) {
    return new NeedsCheckInFragment_MembersInjector(moveInNavigatorProvider);
  }

  @Override
  public void injectMembers(NeedsCheckInFragment instance) {
    // The provider is consulted on each injection rather than at construction, so the navigator is
    // resolved when the fragment is injected.
    injectMoveInNavigator(instance, moveInNavigatorProvider.get());
  }

  public static void injectMoveInNavigator(NeedsCheckInFragment instance,
      MoveInNavigator moveInNavigator) {
    instance.moveInNavigator = moveInNavigator;
  }
}
