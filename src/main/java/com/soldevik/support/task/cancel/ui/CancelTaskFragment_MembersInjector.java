/*
 * Injects a CancelTaskFragment's supportNavigator field from a stored Dagger provider.
 * injectMembers takes a value from the provider and hands it to the static setter. The setter
 * assigns the field directly, so the field must not be private.
 */
package com.soldevik.support.task.cancel.ui;

import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelTaskFragment_MembersInjector implements MembersInjector<CancelTaskFragment> {
  private final Provider<SupportNavigator> supportNavigatorProvider;

  public CancelTaskFragment_MembersInjector(Provider<SupportNavigator> supportNavigatorProvider) {
    this.supportNavigatorProvider = supportNavigatorProvider;
  }

  public static MembersInjector<CancelTaskFragment> create(
      Provider<SupportNavigator> supportNavigatorProvider) {
    return new CancelTaskFragment_MembersInjector(supportNavigatorProvider);
  }

  /**
   * Each call queries the provider again and overwrites the field, even if it was already set.
   */
  @Override
  public void injectMembers(CancelTaskFragment instance) {
    injectSupportNavigator(instance, supportNavigatorProvider.get());
  }

  public static void injectSupportNavigator(CancelTaskFragment instance,
      SupportNavigator supportNavigator) {
    instance.supportNavigator = supportNavigator;
  }
}
