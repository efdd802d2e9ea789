/*
 * Creates MyPlaceViewModel instances from thirteen dependencies. Nine are use cases, for
 * amenities, the contract, reservations, move-in, move-out, extension flow state, cleaning
 * configuration, move-out rules and the payment timeline. The other four are a website URL
 * provider, an item mapper, a clipboard and the MyPlace analytics tracker. The constructor and
 * create() only store one Provider per dependency, so nothing is resolved until get() runs. Each
 * get() resolves every provider once and hands the results to newInstance, which forwards them to
 * the view model constructor in one fixed order.
 */
package com.soldevik.myplace.arch.viewmodel;

import com.soldevik.amenities.arch.GetAmenitiesUseCase;
import com.soldevik.clipboard.Clipboard;
import com.soldevik.extensibility.arch.GetExtensionFlowStateUseCase;
import com.soldevik.movein.arch.GetMoveOutRulesUseCase;
import com.soldevik.movein.arch.ObserveMoveInUseCase;
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker;
import com.soldevik.myplace.arch.GetContractUseCase;
import com.soldevik.myplace.moveout.arch.ObserveMoveOutUseCase;
import com.soldevik.myplace.ui.items.MyPlaceItemMapper;
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineUseCase;
import com.soldevik.reservation.arch.ObserveReservationsUseCase;
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;
import com.soldevik.urlcreator.WebsiteUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Thirteen providers are held in final fields and set once in the constructor. The factory keeps
 * no other state, so one instance can serve repeated get() calls.
 */
public final class MyPlaceViewModel_Factory implements Factory<MyPlaceViewModel> {
  private final Provider<GetAmenitiesUseCase> getAmenitiesUseCaseProvider;

  private final Provider<GetContractUseCase> getContractUseCaseProvider;

  private final Provider<ObserveReservationsUseCase> observeReservationsUseCaseProvider;

  private final Provider<ObserveMoveInUseCase> observeMoveInUseCaseProvider;

  private final Provider<ObserveMoveOutUseCase> observeMoveOutUseCaseProvider;

  private final Provider<GetExtensionFlowStateUseCase> getExtensionFlowStateUseCaseProvider;

  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  private final Provider<GetMoveOutRulesUseCase> getMoveOutRulesUseCaseProvider;

  private final Provider<ObservePaymentTimelineUseCase> observePaymentTimelineUseCaseProvider;

  /**
   * Holds a Provider whose get() yields a WebsiteUrlProvider. The field name drops the outer
   * Provider suffix, so websiteUrlProvider.get() returns the URL provider itself, not a wrapper.
   */
  private final Provider<WebsiteUrlProvider> websiteUrlProvider;

  private final Provider<MyPlaceItemMapper> myPlaceItemMapperProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider;

  /**
   * Stores the providers without calling them, so building the factory does not build any
   * dependency.
   */
  public MyPlaceViewModel_Factory(Provider<GetAmenitiesUseCase> getAmenitiesUseCaseProvider,
      Provider<GetContractUseCase> getContractUseCaseProvider,
      Provider<ObserveReservationsUseCase> observeReservationsUseCaseProvider,
      Provider<ObserveMoveInUseCase> observeMoveInUseCaseProvider,
      Provider<ObserveMoveOutUseCase> observeMoveOutUseCaseProvider,
      Provider<GetExtensionFlowStateUseCase> getExtensionFlowStateUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<GetMoveOutRulesUseCase> getMoveOutRulesUseCaseProvider,
      Provider<ObservePaymentTimelineUseCase> observePaymentTimelineUseCaseProvider,
      Provider<WebsiteUrlProvider> websiteUrlProvider,
      Provider<MyPlaceItemMapper> myPlaceItemMapperProvider, Provider<Clipboard> clipboardProvider,
      Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider) {
    this.getAmenitiesUseCaseProvider = getAmenitiesUseCaseProvider;
    this.getContractUseCaseProvider = getContractUseCaseProvider;
    this.observeReservationsUseCaseProvider = observeReservationsUseCaseProvider;
    this.observeMoveInUseCaseProvider = observeMoveInUseCaseProvider;
    this.observeMoveOutUseCaseProvider = observeMoveOutUseCaseProvider;
    this.getExtensionFlowStateUseCaseProvider = getExtensionFlowStateUseCaseProvider;
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.getMoveOutRulesUseCaseProvider = getMoveOutRulesUseCaseProvider;
    this.observePaymentTimelineUseCaseProvider = observePaymentTimelineUseCaseProvider;
    this.websiteUrlProvider = websiteUrlProvider;
    this.myPlaceItemMapperProvider = myPlaceItemMapperProvider;
    this.clipboardProvider = clipboardProvider;
    this.myPlaceAnalyticsTrackerProvider = myPlaceAnalyticsTrackerProvider;
  }

  @Override
  public MyPlaceViewModel get() {
    // Providers are called left to right as written, amenities first and the analytics tracker
    // last. If one throws, none after it is called and no view model is created. Whether two get()
    // calls share a dependency depends on that provider's binding, not on this factory.
    return newInstance(getAmenitiesUseCaseProvider.get(), getContractUseCaseProvider.get(), observeReservationsUseCaseProvider.get(), observeMoveInUseCaseProvider.get(), observeMoveOutUseCaseProvider.get(), getExtensionFlowStateUseCaseProvider.get(), observeCleaningConfigurationUseCaseProvider.get(), getMoveOutRulesUseCaseProvider.get(), observePaymentTimelineUseCaseProvider.get(), websiteUrlProvider.get(), myPlaceItemMapperProvider.get(), clipboardProvider.get(), myPlaceAnalyticsTrackerProvider.get());
  }

  /**
   * Static entry point equal to the constructor, taking the same thirteen providers in the same
   * order.
   */
  public static MyPlaceViewModel_Factory create(
      Provider<GetAmenitiesUseCase> getAmenitiesUseCaseProvider,
      Provider<GetContractUseCase> getContractUseCaseProvider,
      Provider<ObserveReservationsUseCase> observeReservationsUseCaseProvider,
      Provider<ObserveMoveInUseCase> observeMoveInUseCaseProvider,
      Provider<ObserveMoveOutUseCase> observeMoveOutUseCaseProvider,
      Provider<GetExtensionFlowStateUseCase> getExtensionFlowStateUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<GetMoveOutRulesUseCase> getMoveOutRulesUseCaseProvider,
      Provider<ObservePaymentTimelineUseCase> observePaymentTimelineUseCaseProvider,
      Provider<WebsiteUrlProvider> websiteUrlProvider,
      Provider<MyPlaceItemMapper> myPlaceItemMapperProvider, Provider<Clipboard> clipboardProvider,
      Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider) {
    return new MyPlaceViewModel_Factory(getAmenitiesUseCaseProvider, getContractUseCaseProvider, observeReservationsUseCaseProvider, observeMoveInUseCaseProvider, observeMoveOutUseCaseProvider, getExtensionFlowStateUseCaseProvider, observeCleaningConfigurationUseCaseProvider, getMoveOutRulesUseCaseProvider, observePaymentTimelineUseCaseProvider, websiteUrlProvider, myPlaceItemMapperProvider, clipboardProvider, myPlaceAnalyticsTrackerProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved, bypassing the providers.
   * Its parameter order must match MyPlaceViewModel's constructor, and it is the only call of that
   * constructor in this factory, used by both get() and outside callers.
   */
  public static MyPlaceViewModel newInstance(GetAmenitiesUseCase getAmenitiesUseCase,
      GetContractUseCase getContractUseCase,
      ObserveReservationsUseCase observeReservationsUseCase,
      ObserveMoveInUseCase observeMoveInUseCase, ObserveMoveOutUseCase observeMoveOutUseCase,
      GetExtensionFlowStateUseCase getExtensionFlowStateUseCase,
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      GetMoveOutRulesUseCase getMoveOutRulesUseCase,
      ObservePaymentTimelineUseCase observePaymentTimelineUseCase,
      WebsiteUrlProvider websiteUrlProvider, MyPlaceItemMapper myPlaceItemMapper,
      Clipboard clipboard, MyPlaceAnalyticsTracker myPlaceAnalyticsTracker) {
    // Passes the thirteen values through unchanged and in parameter order. There are no null
    // checks here, so a null from a caller reaches the constructor as it is.
    return new MyPlaceViewModel(getAmenitiesUseCase, getContractUseCase, observeReservationsUseCase, observeMoveInUseCase, observeMoveOutUseCase, getExtensionFlowStateUseCase, observeCleaningConfigurationUseCase, getMoveOutRulesUseCase, observePaymentTimelineUseCase, websiteUrlProvider, myPlaceItemMapper, clipboard, myPlaceAnalyticsTracker);
  }
}
