/*
 * Fills the navigator field of a TaskSheetFragment. injectMembers takes a SupportNavigator from
 * the provider on each call and passes it to the static setter, which writes the field directly.
 */
package com.soldevik.support.task.sheet.ui;

import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskSheetFragment_MembersInjector implements MembersInjector<TaskSheetFragment> {
  private final Provider<SupportNavigator> supportNavigatorProvider;

  public TaskSheetFragment_MembersInjector(Provider<SupportNavigator> supportNavigatorProvider) {
    this.supportNavigatorProvider = supportNavigatorProvider;
  }

  public static MembersInjector<TaskSheetFragment> create(
      Provider<SupportNavigator> supportNavigatorProvider) {
    return new TaskSheetFragment_MembersInjector(supportNavigatorProvider);
  }

  @Override
  public void injectMembers(TaskSheetFragment instance) {
    injectSupportNavigator(instance, supportNavigatorProvider.get());
  }

  public static void injectSupportNavigator(TaskSheetFragment instance,
      SupportNavigator supportNavigator) {
    // A plain field write from another class, so the field cannot be private; any value already in
    // the field is overwritten.
    instance.supportNavigator = supportNavigator;
  }
}
