/*
 * Fills the inboxNavigator field of a ThingsToKnowFragment. The instance keeps a Provider of
 * InboxNavigator from construction. Each injectMembers call asks that provider for a value and
 * hands it to the static injectInboxNavigator, which other code can also call directly with a
 * ready navigator.
 */
package com.soldevik.inbox.thingstoknow.ui;

import com.soldevik.inbox.InboxNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThingsToKnowFragment_MembersInjector implements MembersInjector<ThingsToKnowFragment> {
  private final Provider<InboxNavigator> inboxNavigatorProvider;

  public ThingsToKnowFragment_MembersInjector(Provider<InboxNavigator> inboxNavigatorProvider) {
    this.inboxNavigatorProvider = inboxNavigatorProvider;
  }

  public static MembersInjector<ThingsToKnowFragment> create(
      Provider<InboxNavigator> inboxNavigatorProvider) {
    return new ThingsToKnowFragment_MembersInjector(inboxNavigatorProvider);
  }

  @Override
  public void injectMembers(ThingsToKnowFragment instance) {
    injectInboxNavigator(instance, inboxNavigatorProvider.get());
  }

  public static void injectInboxNavigator(ThingsToKnowFragment instance,
      InboxNavigator inboxNavigator) {
    instance.inboxNavigator = inboxNavigator;
  }
}
