/*
 * Builds WelcomeInfoViewModel instances from five dependency providers. The constructor and create
 * only store the providers and do not call them. get draws one value from each provider at call
 * time and passes them to newInstance, which runs the view model constructor. newInstance can also
 * be called directly when the dependencies are already in hand.
 */
package com.soldevik.inbox.welcome.arch.viewmodel;

import com.soldevik.deeplinks.DeepLinkPathProvider;
import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.inbox.arch.FilterHtmlSectionsUseCase;
import com.soldevik.inbox.arch.GetInboxItemUseCase;
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeInfoViewModel_Factory implements Factory<WelcomeInfoViewModel> {
  private final Provider<DeepLinkPathProvider> deepLinkPathProvider;

  private final Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider;

  private final Provider<FilterHtmlSectionsUseCase> filterHtmlSectionsUseCaseProvider;

  private final Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider;

  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  public WelcomeInfoViewModel_Factory(Provider<DeepLinkPathProvider> deepLinkPathProvider,
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<FilterHtmlSectionsUseCase> filterHtmlSectionsUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.deepLinkPathProvider = deepLinkPathProvider;
    this.getInboxItemUseCaseProvider = getInboxItemUseCaseProvider;
    this.filterHtmlSectionsUseCaseProvider = filterHtmlSectionsUseCaseProvider;
    this.inboxDetailsDateTimeFormatterProvider = inboxDetailsDateTimeFormatterProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  @Override
  public WelcomeInfoViewModel get() {
    // Each call asks every provider again and builds a new view model, so nothing is cached here.
    // Whether the dependencies themselves are shared depends on how each provider is bound. The
    // argument order must match the WelcomeInfoViewModel constructor exactly, because it is
    // positional.
    return newInstance(deepLinkPathProvider.get(), getInboxItemUseCaseProvider.get(), filterHtmlSectionsUseCaseProvider.get(), inboxDetailsDateTimeFormatterProvider.get(), inboxAnalyticsTrackerProvider.get());
  }

  /**
   * Does the same as the constructor, giving callers a static entry point so they need not use
   * new.
   */
  public static WelcomeInfoViewModel_Factory create(
      Provider<DeepLinkPathProvider> deepLinkPathProvider,
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<FilterHtmlSectionsUseCase> filterHtmlSectionsUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new WelcomeInfoViewModel_Factory(deepLinkPathProvider, getInboxItemUseCaseProvider, filterHtmlSectionsUseCaseProvider, inboxDetailsDateTimeFormatterProvider, inboxAnalyticsTrackerProvider);
  }

  /**
   * Takes finished dependencies instead of providers. None are checked for null here, so whatever
   * is passed reaches the view model constructor unchanged.
   */
  public static WelcomeInfoViewModel newInstance(DeepLinkPathProvider deepLinkPathProvider,
      GetInboxItemUseCase getInboxItemUseCase, FilterHtmlSectionsUseCase filterHtmlSectionsUseCase,
      InboxDetailsDateTimeFormatter inboxDetailsDateTimeFormatter,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    return new WelcomeInfoViewModel(deepLinkPathProvider, getInboxItemUseCase, filterHtmlSectionsUseCase, inboxDetailsDateTimeFormatter, inboxAnalyticsTracker);
  }
}
