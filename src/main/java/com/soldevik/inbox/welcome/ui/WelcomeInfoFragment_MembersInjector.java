/*
 * Sets the inboxNavigator field of a WelcomeInfoFragment from a Provider held since construction.
 * injectMembers fetches a value from that provider on each call and routes it through the static
 * injectInboxNavigator.
 */
package com.soldevik.inbox.welcome.ui;

import com.soldevik.inbox.InboxNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeInfoFragment_MembersInjector implements MembersInjector<WelcomeInfoFragment> {
  private final Provider<InboxNavigator> inboxNavigatorProvider;

  public WelcomeInfoFragment_MembersInjector(Provider<InboxNavigator> inboxNavigatorProvider) {
    this.inboxNavigatorProvider = inboxNavigatorProvider;
  }

  public static MembersInjector<WelcomeInfoFragment> create(
      Provider<InboxNavigator> inboxNavigatorProvider) {
    return new WelcomeInfoFragment_MembersInjector(inboxNavigatorProvider);
  }

  @Override
  public void injectMembers(WelcomeInfoFragment instance) {
    injectInboxNavigator(instance, inboxNavigatorProvider.get());
  }

  public static void injectInboxNavigator(WelcomeInfoFragment instance,
      InboxNavigator inboxNavigator) {
    // This is a plain field assignment, so the field must be visible within this package, and any
    // earlier value is overwritten.
    instance.inboxNavigator = inboxNavigator;
  }
}
