/*
 * Declares the entry point that performs member injection on a DevToolsFragment.
 */
package com.soldevik.guestapp.features.home.more.devtools;

public interface DevToolsFragment_GeneratedInjector {
  void injectDevToolsFragment(DevToolsFragment devToolsFragment);
}
