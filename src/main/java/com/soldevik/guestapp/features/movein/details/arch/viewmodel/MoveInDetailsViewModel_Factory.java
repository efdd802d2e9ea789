/*
 * Builds MoveInDetailsViewModel objects from eleven dependencies: use cases for the CX agent, the
 * reservation, timezone info, fetching and observing videos and observing the move-in, plus an
 * item mapper, a reducer, an analytics tracker, a dimensions provider and a static map URL
 * builder. The factory stores one provider per dependency at construction. Each get pulls a value
 * from every provider and passes them, in constructor order, to newInstance. create is a static
 * route to the constructor, and newInstance builds the view model from values already resolved.
 */
package com.soldevik.guestapp.features.movein.details.arch.viewmodel;

import com.soldevik.cxagent.arch.GetCXAgentUseCase;
import com.soldevik.dimensionsprovider.DimensionsProvider;
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker;
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItemMapper;
import com.soldevik.mapsapi.StaticMapUrlBuilder;
import com.soldevik.movein.arch.ObserveMoveInUseCase;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.timezone.arch.GetTimezoneInfoUseCase;
import com.soldevik.videos.arch.FetchVideosUseCase;
import com.soldevik.videos.arch.ObserveVideosUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveInDetailsViewModel_Factory implements Factory<MoveInDetailsViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved only when get
   * runs. They may differ between calls if a provider returns new objects.
   */
  private final Provider<GetCXAgentUseCase> getCXAgentUseCaseProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<GetTimezoneInfoUseCase> getTimezoneInfoUseCaseProvider;

  private final Provider<FetchVideosUseCase> fetchVideosUseCaseProvider;

  private final Provider<ObserveVideosUseCase> observeVideosUseCaseProvider;

  private final Provider<ObserveMoveInUseCase> observeMoveInUseCaseProvider;

  private final Provider<MoveInDetailItemMapper> moveInDetailItemMapperProvider;

  private final Provider<MoveInDetailsReducer> moveInDetailsReducerProvider;

  private final Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider;

  /**
   * This field's name drops the Provider suffix the others use, but it is still a Provider of
   * DimensionsProvider and is unwrapped in get like the rest.
   */
  private final Provider<DimensionsProvider> dimensionsProvider;

  private final Provider<StaticMapUrlBuilder> staticMapUrlBuilderProvider;

  /**
   * The constructor only stores the providers; no dependency is asked for until get runs.
   */
  public MoveInDetailsViewModel_Factory(Provider<GetCXAgentUseCase> getCXAgentUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetTimezoneInfoUseCase> getTimezoneInfoUseCaseProvider,
      Provider<FetchVideosUseCase> fetchVideosUseCaseProvider,
      Provider<ObserveVideosUseCase> observeVideosUseCaseProvider,
      Provider<ObserveMoveInUseCase> observeMoveInUseCaseProvider,
      Provider<MoveInDetailItemMapper> moveInDetailItemMapperProvider,
      Provider<MoveInDetailsReducer> moveInDetailsReducerProvider,
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider,
      Provider<DimensionsProvider> dimensionsProvider,
      Provider<StaticMapUrlBuilder> staticMapUrlBuilderProvider) {
    this.getCXAgentUseCaseProvider = getCXAgentUseCaseProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.getTimezoneInfoUseCaseProvider = getTimezoneInfoUseCaseProvider;
    this.fetchVideosUseCaseProvider = fetchVideosUseCaseProvider;
    this.observeVideosUseCaseProvider = observeVideosUseCaseProvider;
    this.observeMoveInUseCaseProvider = observeMoveInUseCaseProvider;
    this.moveInDetailItemMapperProvider = moveInDetailItemMapperProvider;
    this.moveInDetailsReducerProvider = moveInDetailsReducerProvider;
    this.moveInAnalyticsTrackerProvider = moveInAnalyticsTrackerProvider;
    this.dimensionsProvider = dimensionsProvider;
    this.staticMapUrlBuilderProvider = staticMapUrlBuilderProvider;
  }

  @Override
  public MoveInDetailsViewModel get() {
    // Providers are asked left to right in constructor order, one get apiece, and a new view model
    // is built on every call. If a provider throws, the ones after it are never asked.
    return newInstance(getCXAgentUseCaseProvider.get(), getReservationUseCaseProvider.get(), getTimezoneInfoUseCaseProvider.get(), fetchVideosUseCaseProvider.get(), observeVideosUseCaseProvider.get(), observeMoveInUseCaseProvider.get(), moveInDetailItemMapperProvider.get(), moveInDetailsReducerProvider.get(), moveInAnalyticsTrackerProvider.get(), dimensionsProvider.get(), staticMapUrlBuilderProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without resolving any of them.
   */
  public static MoveInDetailsViewModel_Factory create(
      Provider<GetCXAgentUseCase> getCXAgentUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetTimezoneInfoUseCase> getTimezoneInfoUseCaseProvider,
      Provider<FetchVideosUseCase> fetchVideosUseCaseProvider,
      Provider<ObserveVideosUseCase> observeVideosUseCaseProvider,
      Provider<ObserveMoveInUseCase> observeMoveInUseCaseProvider,
      Provider<MoveInDetailItemMapper> moveInDetailItemMapperProvider,
      Provider<MoveInDetailsReducer> moveInDetailsReducerProvider,
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider,
      Provider<DimensionsProvider> dimensionsProvider,
      Provider<StaticMapUrlBuilder> staticMapUrlBuilderProvider) {
    return new MoveInDetailsViewModel_Factory(getCXAgentUseCaseProvider, getReservationUseCaseProvider, getTimezoneInfoUseCaseProvider, fetchVideosUseCaseProvider, observeVideosUseCaseProvider, observeMoveInUseCaseProvider, moveInDetailItemMapperProvider, moveInDetailsReducerProvider, moveInAnalyticsTrackerProvider, dimensionsProvider, staticMapUrlBuilderProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies. All eleven parameter types differ,
   * so an argument put in the wrong slot fails to compile instead of binding silently.
   */
  public static MoveInDetailsViewModel newInstance(GetCXAgentUseCase getCXAgentUseCase,
      GetReservationUseCase getReservationUseCase,
      GetTimezoneInfoUseCase getTimezoneInfoUseCase, FetchVideosUseCase fetchVideosUseCase,
      ObserveVideosUseCase observeVideosUseCase, ObserveMoveInUseCase observeMoveInUseCase,
      MoveInDetailItemMapper moveInDetailItemMapper,
      MoveInDetailsReducer moveInDetailsReducer,
      MoveInAnalyticsTracker moveInAnalyticsTracker, DimensionsProvider dimensionsProvider,
      StaticMapUrlBuilder staticMapUrlBuilder) {
    return new MoveInDetailsViewModel(getCXAgentUseCase, getReservationUseCase, getTimezoneInfoUseCase, fetchVideosUseCase, observeVideosUseCase, observeMoveInUseCase, moveInDetailItemMapper, moveInDetailsReducer, moveInAnalyticsTracker, dimensionsProvider, staticMapUrlBuilder);
  }
}
