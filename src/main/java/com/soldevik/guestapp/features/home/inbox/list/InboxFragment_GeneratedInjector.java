/*
 * Declares the hook through which InboxFragment receives its injected members.
 */
package com.soldevik.guestapp.features.home.inbox.list;

public interface InboxFragment_GeneratedInjector {
  void injectInboxFragment(InboxFragment inboxFragment);
}
