/*
 * Declares the injection hook through which Hilt fills CleaningListFragment's injected members.
 */
package com.soldevik.support.cleaning.list.ui;

public interface CleaningListFragment_GeneratedInjector {
  void injectCleaningListFragment(CleaningListFragment cleaningListFragment);
}
