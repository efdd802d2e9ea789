/*
 * Declares the hook through which SimpleInboxItemFragment receives its injected members.
 */
package com.soldevik.guestapp.features.home.inbox.items.simple;

public interface SimpleInboxItemFragment_GeneratedInjector {
  void injectSimpleInboxItemFragment(SimpleInboxItemFragment simpleInboxItemFragment);
}
