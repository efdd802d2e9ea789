/*
 * Fills the supportNavigator field of a ManageTaskFragment for Dagger. It keeps a Provider of
 * SupportNavigator and asks it for a value on every injectMembers call.
 */
package com.soldevik.support.task.manage.ui;

import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageTaskFragment_MembersInjector implements MembersInjector<ManageTaskFragment> {
  private final Provider<SupportNavigator> supportNavigatorProvider;

  public ManageTaskFragment_MembersInjector(Provider<SupportNavigator> supportNavigatorProvider) {
    this.supportNavigatorProvider = supportNavigatorProvider;
  }

  public static MembersInjector<ManageTaskFragment> create(
      Provider<SupportNavigator> supportNavigatorProvider) {
    return new ManageTaskFragment_MembersInjector(supportNavigatorProvider);
  }

  @Override
  public void injectMembers(ManageTaskFragment instance) {
    injectSupportNavigator(instance, supportNavigatorProvider.get());
  }

  public static void injectSupportNavigator(ManageTaskFragment instance,
      SupportNavigator supportNavigator) {
    // Writes the field directly, so the field cannot be private. The static form lets a caller
    // inject a navigator it already holds, without a provider.
    instance.supportNavigator = supportNavigator;
  }
}
