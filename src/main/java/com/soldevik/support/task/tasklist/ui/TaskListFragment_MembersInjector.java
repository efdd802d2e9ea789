/*
 * Fills the navigator field of a TaskListFragment: injectMembers draws a SupportNavigator from the
 * provider on every call and hands it to the static setter.
 */
package com.soldevik.support.task.tasklist.ui;

import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<SupportNavigator> supportNavigatorProvider;

  public TaskListFragment_MembersInjector(Provider<SupportNavigator> supportNavigatorProvider) {
    this.supportNavigatorProvider = supportNavigatorProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<SupportNavigator> supportNavigatorProvider) {
    return new TaskListFragment_MembersInjector(supportNavigatorProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    injectSupportNavigator(instance, supportNavigatorProvider.get());
  }

  public static void injectSupportNavigator(TaskListFragment instance,
      SupportNavigator supportNavigator) {
    // Assigns the field directly from this class, which requires it to be non-private; a second
    // injection replaces the earlier navigator.
    instance.supportNavigator = supportNavigator;
  }
}
