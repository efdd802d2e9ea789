/*
 * Fills three injected fields of CleaningListFragment (navigator, support navigator and
 * notification prompt state provider) from providers captured at construction. injectMembers
 * resolves each provider when called and hands the value to a static setter. The setters write
 * straight to the fragment's fields, so those fields must stay visible within this package.
 */
package com.soldevik.support.cleaning.list.ui;

import com.soldevik.navigation.Navigator;
import com.soldevik.pushnotification.NotificationsPromptStateProvider;
import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleaningListFragment_MembersInjector implements MembersInjector<CleaningListFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SupportNavigator> supportNavigatorProvider;

  private final Provider<NotificationsPromptStateProvider> notificationsPromptStateProvider;

  public CleaningListFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SupportNavigator> supportNavigatorProvider,
      Provider<NotificationsPromptStateProvider> notificationsPromptStateProvider) {
    this.navigatorProvider = navigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.notificationsPromptStateProvider = notificationsPromptStateProvider;
  }

  public static MembersInjector<CleaningListFragment> create(Provider<Navigator> navigatorProvider,
      Provider<SupportNavigator> supportNavigatorProvider,
      Provider<NotificationsPromptStateProvider> notificationsPromptStateProvider) {
    return new CleaningListFragment_MembersInjector(navigatorProvider, supportNavigatorProvider, notificationsPromptStateProvider);
  }

  /**
   * Each call fetches a value from every provider again, so injecting the same fragment twice
   * overwrites all three fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(CleaningListFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSupportNavigator(instance, supportNavigatorProvider.get());
    injectNotificationsPromptStateProvider(instance, notificationsPromptStateProvider.get());
  }

  /**
   * Public and static so one field can be assigned without building an injector.
   */
  public static void injectNavigator(CleaningListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSupportNavigator(CleaningListFragment instance,
      SupportNavigator supportNavigator) {
    instance.supportNavigator = supportNavigator;
  }

  public static void injectNotificationsPromptStateProvider(CleaningListFragment instance,
      NotificationsPromptStateProvider notificationsPromptStateProvider) {
    instance.notificationsPromptStateProvider = notificationsPromptStateProvider;
  }
}
