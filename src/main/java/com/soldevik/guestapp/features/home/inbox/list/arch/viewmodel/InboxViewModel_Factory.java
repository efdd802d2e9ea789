/*
 * Constructs InboxViewModel for dependency injection from four providers: a use case that observes
 * inbox items, an analytics tracker, a list item mapper and a use case that fetches the next inbox
 * page. The constructor stores the providers. get() resolves each one once per call and passes the
 * values to newInstance, which calls the view model constructor. create() is the static wiring
 * point, and InboxViewModel_HiltModules exposes the view model by class key through its map
 * bindings.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel;

import com.soldevik.guestapp.features.home.inbox.list.ui.items.InboxListItemMapper;
import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.inbox.arch.FetchNextInboxPageUseCase;
import com.soldevik.inbox.arch.ObserveInboxItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<ObserveInboxItemUseCase> observeInboxItemUseCaseProvider;

  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  private final Provider<InboxListItemMapper> inboxListItemMapperProvider;

  private final Provider<FetchNextInboxPageUseCase> fetchNextInboxPageUseCaseProvider;

  public InboxViewModel_Factory(
      Provider<ObserveInboxItemUseCase> observeInboxItemUseCaseProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider,
      Provider<InboxListItemMapper> inboxListItemMapperProvider,
      Provider<FetchNextInboxPageUseCase> fetchNextInboxPageUseCaseProvider) {
    this.observeInboxItemUseCaseProvider = observeInboxItemUseCaseProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
    this.inboxListItemMapperProvider = inboxListItemMapperProvider;
    this.fetchNextInboxPageUseCaseProvider = fetchNextInboxPageUseCaseProvider;
  }

  @Override
  public InboxViewModel get() {
    // Nothing is cached here: every call resolves the four providers again and returns a new
    // InboxViewModel, so any reuse is up to whoever holds the result.
    return newInstance(observeInboxItemUseCaseProvider.get(), inboxAnalyticsTrackerProvider.get(), inboxListItemMapperProvider.get(), fetchNextInboxPageUseCaseProvider.get());
  }

  public static InboxViewModel_Factory create(
      Provider<ObserveInboxItemUseCase> observeInboxItemUseCaseProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider,
      Provider<InboxListItemMapper> inboxListItemMapperProvider,
      Provider<FetchNextInboxPageUseCase> fetchNextInboxPageUseCaseProvider) {
    return new InboxViewModel_Factory(observeInboxItemUseCaseProvider, inboxAnalyticsTrackerProvider, inboxListItemMapperProvider, fetchNextInboxPageUseCaseProvider);
  }

  /**
   * The parameter order matches the view model constructor, and the values pass through unchanged.
   */
  public static InboxViewModel newInstance(ObserveInboxItemUseCase observeInboxItemUseCase,
      InboxAnalyticsTracker inboxAnalyticsTracker, InboxListItemMapper inboxListItemMapper,
      FetchNextInboxPageUseCase fetchNextInboxPageUseCase) {
    return new InboxViewModel(observeInboxItemUseCase, inboxAnalyticsTracker, inboxListItemMapper, fetchNextInboxPageUseCase);
  }
}
