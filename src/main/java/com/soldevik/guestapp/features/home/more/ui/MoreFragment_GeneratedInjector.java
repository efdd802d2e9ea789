/*
 * Declares one hook that injects dependencies into a MoreFragment.
 */
package com.soldevik.guestapp.features.home.more.ui;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
