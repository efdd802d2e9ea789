/*
 * Fills the inboxNavigator field of an InboxFragment from a stored provider. injectMembers
 * resolves the provider on each call and hands the value to the static setter.
 */
package com.soldevik.guestapp.features.home.inbox.list;

import com.soldevik.inbox.InboxNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {
  private final Provider<InboxNavigator> inboxNavigatorProvider;

  public InboxFragment_MembersInjector(Provider<InboxNavigator> inboxNavigatorProvider) {
    this.inboxNavigatorProvider = inboxNavigatorProvider;
  }

  public static MembersInjector<InboxFragment> create(
      Provider<InboxNavigator> inboxNavigatorProvider) {
    return new InboxFragment_MembersInjector(inboxNavigatorProvider);
  }

  @Override
  public void injectMembers(InboxFragment instance) {
    injectInboxNavigator(instance, inboxNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so InboxFragment must keep inboxNavigator visible within this
   * package; a null argument is stored unchanged.
   */
  public static void injectInboxNavigator(InboxFragment instance, InboxNavigator inboxNavigator) {
    instance.inboxNavigator = inboxNavigator;
  }
}
