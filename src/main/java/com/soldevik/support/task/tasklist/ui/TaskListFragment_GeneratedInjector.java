/*
 * Hook through which a Dagger component injects fields into a TaskListFragment.
 */
package com.soldevik.support.task.tasklist.ui;

public interface TaskListFragment_GeneratedInjector {
  void injectTaskListFragment(TaskListFragment taskListFragment);
}
