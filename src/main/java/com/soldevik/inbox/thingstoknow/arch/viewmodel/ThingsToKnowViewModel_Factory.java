/*
 * Builds ThingsToKnowViewModel instances for Dagger from five providers: a deep-link path
 * provider, an inbox item use case, an HTML section filter use case, a date-time formatter and an
 * analytics tracker. The constructor and create only keep the providers. get resolves all five on
 * every call and passes them to newInstance. newInstance calls the view model constructor
 * directly, so it can also build a view model from ready values without any providers.
 */
package com.soldevik.inbox.thingstoknow.arch.viewmodel;

import com.soldevik.deeplinks.DeepLinkPathProvider;
import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.inbox.arch.FilterHtmlSectionsUseCase;
import com.soldevik.inbox.arch.GetInboxItemUseCase;
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThingsToKnowViewModel_Factory implements Factory<ThingsToKnowViewModel> {
  /**
   * Despite its name, this field is a javax Provider that wraps the DeepLinkPathProvider. Calling
   * deepLinkPathProvider.get() returns the DeepLinkPathProvider itself, not a path.
   */
  private final Provider<DeepLinkPathProvider> deepLinkPathProvider;

  private final Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider;

  private final Provider<FilterHtmlSectionsUseCase> filterHtmlSectionsUseCaseProvider;

  private final Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider;

  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  public ThingsToKnowViewModel_Factory(Provider<DeepLinkPathProvider> deepLinkPathProvider,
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

  /**
   * Resolves the five providers in declaration order and returns a new view model each time. If
   * any provider's get throws, the exception propagates and no view model is created.
   */
  @Override
  public ThingsToKnowViewModel get() {
    return newInstance(deepLinkPathProvider.get(), getInboxItemUseCaseProvider.get(), filterHtmlSectionsUseCaseProvider.get(), inboxDetailsDateTimeFormatterProvider.get(), inboxAnalyticsTrackerProvider.get());
  }

  /**
   * Works the same as the constructor. It stores the five providers and resolves none of them.
   */
  public static ThingsToKnowViewModel_Factory create(
      Provider<DeepLinkPathProvider> deepLinkPathProvider,
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<FilterHtmlSectionsUseCase> filterHtmlSectionsUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new ThingsToKnowViewModel_Factory(deepLinkPathProvider, getInboxItemUseCaseProvider, filterHtmlSectionsUseCaseProvider, inboxDetailsDateTimeFormatterProvider, inboxAnalyticsTrackerProvider);
  }

  /**
   * The parameter order matches the view model constructor. Keep them in step if that constructor
   * changes, or the call below will no longer compile.
   */
  public static ThingsToKnowViewModel newInstance(DeepLinkPathProvider deepLinkPathProvider,
      GetInboxItemUseCase getInboxItemUseCase, FilterHtmlSectionsUseCase filterHtmlSectionsUseCase,
      InboxDetailsDateTimeFormatter inboxDetailsDateTimeFormatter,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    return new ThingsToKnowViewModel(deepLinkPathProvider, getInboxItemUseCase, filterHtmlSectionsUseCase, inboxDetailsDateTimeFormatter, inboxAnalyticsTracker);
  }
}
