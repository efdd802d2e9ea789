/*
 * Fills three fields of an existing SupportChatListFragment from Dagger providers: a navigator, a
 * support navigator and a notification prompt state provider. The injector takes one provider per
 * field, through create or the constructor. injectMembers then gets one value from each provider
 * and hands it to the matching static method, which assigns the fragment field directly.
 */
package com.soldevik.support.chatlist.ui;

import com.soldevik.navigation.Navigator;
import com.soldevik.pushnotification.NotificationsPromptStateProvider;
import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportChatListFragment_MembersInjector implements MembersInjector<SupportChatListFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SupportNavigator> supportNavigatorProvider;

  /**
   * Unlike the other two fields, this name has no Provider suffix, yet it holds a Provider that
   * yields NotificationsPromptStateProvider objects, not such an object itself.
   */
  private final Provider<NotificationsPromptStateProvider> notificationsPromptStateProvider;

  public SupportChatListFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SupportNavigator> supportNavigatorProvider,
      Provider<NotificationsPromptStateProvider> notificationsPromptStateProvider) {
    this.navigatorProvider = navigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.notificationsPromptStateProvider = notificationsPromptStateProvider;
  }

  public static MembersInjector<SupportChatListFragment> create(
      Provider<Navigator> navigatorProvider, Provider<SupportNavigator> supportNavigatorProvider,
      Provider<NotificationsPromptStateProvider> notificationsPromptStateProvider) {
    return new SupportChatListFragment_MembersInjector(navigatorProvider, supportNavigatorProvider, notificationsPromptStateProvider);
  }

  @Override
  public void injectMembers(SupportChatListFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSupportNavigator(instance, supportNavigatorProvider.get());
    // Calling get on the provider field produces the object stored in the fragment field of the
    // same name; the fragment must already exist, since only its fields are assigned here.
    injectNotificationsPromptStateProvider(instance, notificationsPromptStateProvider.get());
  }

  public static void injectNavigator(SupportChatListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSupportNavigator(SupportChatListFragment instance,
      SupportNavigator supportNavigator) {
    instance.supportNavigator = supportNavigator;
  }

  public static void injectNotificationsPromptStateProvider(SupportChatListFragment instance,
      NotificationsPromptStateProvider notificationsPromptStateProvider) {
    instance.notificationsPromptStateProvider = notificationsPromptStateProvider;
  }
}
