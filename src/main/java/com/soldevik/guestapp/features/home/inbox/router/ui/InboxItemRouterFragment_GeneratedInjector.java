/*
 * Declares the hook a component implements to inject an InboxItemRouterFragment.
 */
package com.soldevik.guestapp.features.home.inbox.router.ui;

public interface InboxItemRouterFragment_GeneratedInjector {
  void injectInboxItemRouterFragment(InboxItemRouterFragment inboxItemRouterFragment);
}
