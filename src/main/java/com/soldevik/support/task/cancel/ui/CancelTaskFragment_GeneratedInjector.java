/*
 * Declares one method, taking a CancelTaskFragment, for an injector to implement.
 */
package com.soldevik.support.task.cancel.ui;

public interface CancelTaskFragment_GeneratedInjector {
  void injectCancelTaskFragment(CancelTaskFragment cancelTaskFragment);
}
