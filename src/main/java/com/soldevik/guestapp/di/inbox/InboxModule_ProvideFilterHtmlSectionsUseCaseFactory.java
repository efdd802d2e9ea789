/*
 * Supplies FilterHtmlSectionsUseCase objects by resolving five dependencies (coroutine
 * dispatchers, an HTML section pre-processor, the property-detail and amenity-details use cases,
 * and a logger) and passing them to InboxModule.INSTANCE.provideFilterHtmlSectionsUseCase.
 * Providers are stored at construction and only read inside get(), so building this factory does
 * not force any of those dependencies into existence. The static provide method is the shared path
 * for both get() and direct callers, and it rejects a null result.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.amenities.arch.GetAmenityDetailsUseCase;
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.GetPropertyDetailUseCase;
import com.soldevik.html.HtmlSectionPreProcessor;
import com.soldevik.inbox.arch.FilterHtmlSectionsUseCase;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxModule_ProvideFilterHtmlSectionsUseCaseFactory implements Factory<FilterHtmlSectionsUseCase> {
  /**
   * Each field is a Provider rather than a value, so the dependency graph can be wired before the
   * use cases and logger are available.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<HtmlSectionPreProcessor> htmlSectionPreProcessorProvider;

  private final Provider<GetPropertyDetailUseCase> getPropertyDetailUseCaseProvider;

  private final Provider<GetAmenityDetailsUseCase> getAmenityDetailsUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public InboxModule_ProvideFilterHtmlSectionsUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<HtmlSectionPreProcessor> htmlSectionPreProcessorProvider,
      Provider<GetPropertyDetailUseCase> getPropertyDetailUseCaseProvider,
      Provider<GetAmenityDetailsUseCase> getAmenityDetailsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.htmlSectionPreProcessorProvider = htmlSectionPreProcessorProvider;
    this.getPropertyDetailUseCaseProvider = getPropertyDetailUseCaseProvider;
    this.getAmenityDetailsUseCaseProvider = getAmenityDetailsUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FilterHtmlSectionsUseCase get() {
    // Every call asks all five providers again and builds a new use case through the module. The
    // argument order must match the module method's signature, with dispatchers first and logger
    // last.
    return provideFilterHtmlSectionsUseCase(appCoroutineDispatchersProvider.get(), htmlSectionPreProcessorProvider.get(), getPropertyDetailUseCaseProvider.get(), getAmenityDetailsUseCaseProvider.get(), loggerProvider.get());
  }

  public static InboxModule_ProvideFilterHtmlSectionsUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<HtmlSectionPreProcessor> htmlSectionPreProcessorProvider,
      Provider<GetPropertyDetailUseCase> getPropertyDetailUseCaseProvider,
      Provider<GetAmenityDetailsUseCase> getAmenityDetailsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new InboxModule_ProvideFilterHtmlSectionsUseCaseFactory(appCoroutineDispatchersProvider, htmlSectionPreProcessorProvider, getPropertyDetailUseCaseProvider, getAmenityDetailsUseCaseProvider, loggerProvider);
  }

  public static FilterHtmlSectionsUseCase provideFilterHtmlSectionsUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers,
      HtmlSectionPreProcessor htmlSectionPreProcessor,
      GetPropertyDetailUseCase getPropertyDetailUseCase,
      GetAmenityDetailsUseCase getAmenityDetailsUseCase, Logger logger) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideFilterHtmlSectionsUseCase(appCoroutineDispatchers, htmlSectionPreProcessor, getPropertyDetailUseCase, getAmenityDetailsUseCase, logger));
  }
}
