/*
 * Supplies InboxItemRouterViewModel with its four use cases. get fetches one instance from each
 * provider on every call and passes them to newInstance, which calls the constructor. Because get
 * keeps nothing between calls, each call yields a new view model holding whatever the providers
 * return at that moment. create and the public constructor build the same factory from the four
 * providers. The parameter order, shared by the constructor, create and newInstance, must match
 * the view model constructor.
 */
package com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel;

import com.soldevik.inbox.arch.FetchInboxItemUseCase;
import com.soldevik.inbox.arch.GetInboxItemUseCase;
import com.soldevik.inbox.arch.ScheduleMarkInboxItemAsReadUseCase;
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxItemRouterViewModel_Factory implements Factory<InboxItemRouterViewModel> {
  /**
   * The four provider fields are set once in the constructor and only read in get.
   */
  private final Provider<ScheduleMarkInboxItemAsReadUseCase> scheduleMarkInboxItemAsReadUseCaseProvider;

  private final Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider;

  private final Provider<FetchInboxItemUseCase> fetchInboxItemUseCaseProvider;

  private final Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider;

  public InboxItemRouterViewModel_Factory(
      Provider<ScheduleMarkInboxItemAsReadUseCase> scheduleMarkInboxItemAsReadUseCaseProvider,
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<FetchInboxItemUseCase> fetchInboxItemUseCaseProvider,
      Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider) {
    this.scheduleMarkInboxItemAsReadUseCaseProvider = scheduleMarkInboxItemAsReadUseCaseProvider;
    this.getInboxItemUseCaseProvider = getInboxItemUseCaseProvider;
    this.fetchInboxItemUseCaseProvider = fetchInboxItemUseCaseProvider;
    this.hideStickyComponentUseCaseProvider = hideStickyComponentUseCaseProvider;
  }

  @Override
  public InboxItemRouterViewModel get() {
    // Argument order is mark-as-read scheduling, get item, fetch item, hide sticky component,
    // matching newInstance's parameters.
    return newInstance(scheduleMarkInboxItemAsReadUseCaseProvider.get(), getInboxItemUseCaseProvider.get(), fetchInboxItemUseCaseProvider.get(), hideStickyComponentUseCaseProvider.get());
  }

  public static InboxItemRouterViewModel_Factory create(
      Provider<ScheduleMarkInboxItemAsReadUseCase> scheduleMarkInboxItemAsReadUseCaseProvider,
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<FetchInboxItemUseCase> fetchInboxItemUseCaseProvider,
      Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider) {
    return new InboxItemRouterViewModel_Factory(scheduleMarkInboxItemAsReadUseCaseProvider, getInboxItemUseCaseProvider, fetchInboxItemUseCaseProvider, hideStickyComponentUseCaseProvider);
  }

  /**
   * Needs no providers, so callers holding ready use-case instances can build the view model
   * directly.
   */
  public static InboxItemRouterViewModel newInstance(
      ScheduleMarkInboxItemAsReadUseCase scheduleMarkInboxItemAsReadUseCase,
      GetInboxItemUseCase getInboxItemUseCase, FetchInboxItemUseCase fetchInboxItemUseCase,
      HideStickyComponentUseCase hideStickyComponentUseCase) {
    return new InboxItemRouterViewModel(scheduleMarkInboxItemAsReadUseCase, getInboxItemUseCase, fetchInboxItemUseCase, hideStickyComponentUseCase);
  }
}
