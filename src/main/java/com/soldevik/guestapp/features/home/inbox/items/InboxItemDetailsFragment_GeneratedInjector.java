/*
 * Hilt entry point the component implements to inject an InboxItemDetailsFragment.
 */
package com.soldevik.guestapp.features.home.inbox.items;

public interface InboxItemDetailsFragment_GeneratedInjector {
  void injectInboxItemDetailsFragment(InboxItemDetailsFragment inboxItemDetailsFragment);
}
