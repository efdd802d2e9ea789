/*
 * Declares the hook through which an NPSFragment receives its injected fields.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps;

public interface NPSFragment_GeneratedInjector {
  void injectNPSFragment(NPSFragment npsFragment);
}
