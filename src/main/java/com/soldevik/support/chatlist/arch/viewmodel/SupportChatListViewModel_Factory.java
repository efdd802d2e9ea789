/*
 * Builds SupportChatListViewModel instances for Dagger from three dependencies: a use case that
 * observes chats, a list item mapper and an analytics tracker. create or the constructor stores
 * one provider per dependency, get resolves all three, and newInstance passes them to the view
 * model constructor in that order. A caller that already holds the dependencies can call
 * newInstance directly and skip the providers.
 */
package com.soldevik.support.chatlist.arch.viewmodel;

import com.soldevik.support.analytics.SupportAnalyticsTracker;
import com.soldevik.support.chatlist.arch.ObserveSupportChatsUseCase;
import com.soldevik.support.chatlist.ui.items.SupportChatListItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportChatListViewModel_Factory implements Factory<SupportChatListViewModel> {
  private final Provider<ObserveSupportChatsUseCase> observeSupportChatsUseCaseProvider;

  private final Provider<SupportChatListItemMapper> supportChatListItemMapperProvider;

  private final Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider;

  public SupportChatListViewModel_Factory(
      Provider<ObserveSupportChatsUseCase> observeSupportChatsUseCaseProvider,
      Provider<SupportChatListItemMapper> supportChatListItemMapperProvider,
      Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider) {
    this.observeSupportChatsUseCaseProvider = observeSupportChatsUseCaseProvider;
    this.supportChatListItemMapperProvider = supportChatListItemMapperProvider;
    this.supportAnalyticsTrackerProvider = supportAnalyticsTrackerProvider;
  }

  @Override
  public SupportChatListViewModel get() {
    // Each call to get asks every provider again and builds a new view model, so two calls give
    // two distinct objects; whether the dependencies inside them are shared depends on what each
    // provider returns.
    return newInstance(observeSupportChatsUseCaseProvider.get(), supportChatListItemMapperProvider.get(), supportAnalyticsTrackerProvider.get());
  }

  public static SupportChatListViewModel_Factory create(
      Provider<ObserveSupportChatsUseCase> observeSupportChatsUseCaseProvider,
      Provider<SupportChatListItemMapper> supportChatListItemMapperProvider,
      Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider) {
    return new SupportChatListViewModel_Factory(observeSupportChatsUseCaseProvider, supportChatListItemMapperProvider, supportAnalyticsTrackerProvider);
  }

  public static SupportChatListViewModel newInstance(
      ObserveSupportChatsUseCase observeSupportChatsUseCase,
      SupportChatListItemMapper supportChatListItemMapper,
      SupportAnalyticsTracker supportAnalyticsTracker) {
    return new SupportChatListViewModel(observeSupportChatsUseCase, supportChatListItemMapper, supportAnalyticsTracker);
  }
}
