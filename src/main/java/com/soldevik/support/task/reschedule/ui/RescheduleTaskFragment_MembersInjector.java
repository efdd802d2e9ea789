/*
 * Sets the supportNavigator field of a RescheduleTaskFragment for Dagger. injectMembers asks the
 * stored Provider for a SupportNavigator and passes it to the static injectSupportNavigator.
 */
package com.soldevik.support.task.reschedule.ui;

import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RescheduleTaskFragment_MembersInjector implements MembersInjector<RescheduleTaskFragment> {
  private final Provider<SupportNavigator> supportNavigatorProvider;

  public RescheduleTaskFragment_MembersInjector(
      Provider<SupportNavigator> supportNavigatorProvider) {
    this.supportNavigatorProvider = supportNavigatorProvider;
  }

  public static MembersInjector<RescheduleTaskFragment> create(
      Provider<SupportNavigator> supportNavigatorProvider) {
    return new RescheduleTaskFragment_MembersInjector(supportNavigatorProvider);
  }

  @Override
  public void injectMembers(RescheduleTaskFragment instance) {
    // A fresh get call happens on each injection, so the provider's scoping decides whether
    // fragments share one navigator.
    injectSupportNavigator(instance, supportNavigatorProvider.get());
  }

  public static void injectSupportNavigator(RescheduleTaskFragment instance,
      SupportNavigator supportNavigator) {
    instance.supportNavigator = supportNavigator;
  }
}
