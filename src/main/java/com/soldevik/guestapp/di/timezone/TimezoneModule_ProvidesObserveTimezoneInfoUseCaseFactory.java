/*
 * Supplies an ObserveTimezoneInfoUseCase built from coroutine dispatchers, a TimezoneProvider and
 * a GetTimezoneInfoUseCase, the same use case type that
 * TimezoneModule_ProvidesGetTimezoneInfoUseCaseFactory produces. On each get() the three providers
 * are resolved and passed to TimezoneModule.INSTANCE.providesObserveTimezoneInfoUseCase, whose
 * result is checked by checkNotNullFromProvides so a null fails with a NullPointerException.
 */
package com.soldevik.guestapp.di.timezone;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.timezone.TimezoneProvider;
import com.soldevik.timezone.arch.GetTimezoneInfoUseCase;
import com.soldevik.timezone.arch.ObserveTimezoneInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimezoneModule_ProvidesObserveTimezoneInfoUseCaseFactory implements Factory<ObserveTimezoneInfoUseCase> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<TimezoneProvider> timezoneProvider;

  /**
   * Resolved lazily like the other two fields, so no GetTimezoneInfoUseCase is obtained until
   * get() runs.
   */
  private final Provider<GetTimezoneInfoUseCase> getTimezoneInfoUseCaseProvider;

  public TimezoneModule_ProvidesObserveTimezoneInfoUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<TimezoneProvider> timezoneProvider,
      Provider<GetTimezoneInfoUseCase> getTimezoneInfoUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.timezoneProvider = timezoneProvider;
    this.getTimezoneInfoUseCaseProvider = getTimezoneInfoUseCaseProvider;
  }

  @Override
  public ObserveTimezoneInfoUseCase get() {
    // Resolution follows the module method's parameter order: dispatchers, timezone provider, then
    // the get-info use case; nothing is cached between calls.
    return providesObserveTimezoneInfoUseCase(appCoroutineDispatchersProvider.get(), timezoneProvider.get(), getTimezoneInfoUseCaseProvider.get());
  }

  public static TimezoneModule_ProvidesObserveTimezoneInfoUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<TimezoneProvider> timezoneProvider,
      Provider<GetTimezoneInfoUseCase> getTimezoneInfoUseCaseProvider) {
    return new TimezoneModule_ProvidesObserveTimezoneInfoUseCaseFactory(appCoroutineDispatchersProvider, timezoneProvider, getTimezoneInfoUseCaseProvider);
  }

  /**
   * Static route for callers that already hold the three inputs; the arguments themselves are
   * passed on unchecked.
   */
  public static ObserveTimezoneInfoUseCase providesObserveTimezoneInfoUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers, TimezoneProvider timezoneProvider,
      GetTimezoneInfoUseCase getTimezoneInfoUseCase) {
    return Preconditions.<ObserveTimezoneInfoUseCase>checkNotNullFromProvides(TimezoneModule.INSTANCE.providesObserveTimezoneInfoUseCase(appCoroutineDispatchers, timezoneProvider, getTimezoneInfoUseCase));
  }
}
