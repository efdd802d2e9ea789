/*
 * Hook through which a Dagger component injects fields into a TaskSheetFragment.
 */
package com.soldevik.support.task.sheet.ui;

public interface TaskSheetFragment_GeneratedInjector {
  void injectTaskSheetFragment(TaskSheetFragment taskSheetFragment);
}
