/*
 * Wires the My Place feature into Dagger: each provider builds one navigator, use case or UI item
 * mapper from dependencies that Dagger resolves by type, and @Singleton keeps one instance per
 * scoped component. The smaller section mappers are provided one by one and then passed into
 * MyPlaceItemMapper, so it depends on every other mapper here except the move-out and stay-guide
 * ones. Several providers draw on the same CurrentZonedDateTimeProvider, AmenityDisplayController
 * and GetReservationUseCase bindings. Declaration order does not matter, because Dagger builds the
 * graph from the types and not from the order of the methods.
 */
package com.soldevik.guestapp.di.myplace

import com.soldevik.amenities.classification.AmenityDisplayController
import com.soldevik.densityurl.DynamicUrlCreator
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.guestapp.features.movein.MoveInNavigator
import com.soldevik.guestapp.features.myplace.MyPlaceNavigator
import com.soldevik.guestapp.features.myplace.MyPlaceNavigatorImpl
import com.soldevik.guestapp.features.myplace.propertyphotos.arch.GetPropertyPhotosUseCase
import com.soldevik.guestapp.features.myplace.propertyphotos.arch.GetPropertyPhotosUseCaseImpl
import com.soldevik.inbox.InboxNavigator
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.listformatter.BgListFormatter
import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.logger.Logger
import com.soldevik.myplace.moveout.arch.ObserveMoveOutUseCase
import com.soldevik.myplace.moveout.arch.ObserveMoveOutUseCaseImpl
import com.soldevik.myplace.moveout.arch.local.MoveOutLocalRepo
import com.soldevik.myplace.moveout.models.MoveOutMapper
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemMapper
import com.soldevik.myplace.ui.items.AffiliateItemMapper
import com.soldevik.myplace.ui.items.AmenitySectionItemMapper
import com.soldevik.myplace.ui.items.KnowYourPlaceItemMapper
import com.soldevik.myplace.ui.items.MyPlaceItemMapper
import com.soldevik.myplace.ui.items.PaymentInfoSectionItemMapper
import com.soldevik.myplace.ui.items.ReservationDetailsItemMapper
import com.soldevik.myplace.ui.items.ShortcutsMapper
import com.soldevik.priceformatter.PriceFormatter
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.CleaningBoundsCalculator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MyPlaceModule {

    /**
     * Combines the move-in and inbox navigators behind MyPlaceNavigator, so My Place screens
     * depend only on this interface and never reach those feature navigators directly.
     */
    @Provides
    @Singleton
    fun provideMyPlaceNavigator(
        moveInNavigator: MoveInNavigator,
        inboxNavigator: InboxNavigator,
    ): MyPlaceNavigator =
        MyPlaceNavigatorImpl(
            moveInNavigator = moveInNavigator,
            inboxNavigator = inboxNavigator
        )

    /**
     * Despite the "PropertyDetail" in its name, this binds GetPropertyPhotosUseCase; it reads the
     * reservation through GetReservationUseCase and is handed the app dispatchers for its
     * coroutine work.
     */
    @Provides
    @Singleton
    fun providesGetPropertyDetailUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
    ): GetPropertyPhotosUseCase = GetPropertyPhotosUseCaseImpl(
        appCoroutineDispatchers = appCoroutineDispatchers,
        getReservationUseCase = getReservationUseCase,
    )

    /**
     * ShortcutsMapper needs the current zoned time, URL building, cleaning bounds and list
     * formatting, so all of these must be bound somewhere in the same component or Dagger fails to
     * compile the graph.
     */
    @Provides
    @Singleton
    fun providesShortcutsMapper(
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
        dynamicUrlCreator: DynamicUrlCreator,
        cleaningBoundsCalculator: CleaningBoundsCalculator,
        bgListFormatter: BgListFormatter,
        logger: Logger,
    ): ShortcutsMapper =
        ShortcutsMapper(
            currentZonedDateTimeProvider = currentZonedDateTimeProvider,
            dynamicUrlCreator = dynamicUrlCreator,
            cleaningBoundsCalculator = cleaningBoundsCalculator,
            bgListFormatter = bgListFormatter,
            logger = logger,
        )

    /**
     * Takes locale, date, time and current-time sources, so reservation details are formatted
     * against the device locale and the present moment.
     */
    @Provides
    @Singleton
    fun providesReservationDetailsItemMapper(
        localeProvider: LocaleProvider,
        dateFormatter: DateFormatter,
        timeFormatter: TimeFormatter,
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
        logger: Logger,
    ): ReservationDetailsItemMapper =
        ReservationDetailsItemMapper(
            localeProvider = localeProvider,
            dateFormatter = dateFormatter,
            timeFormatter = timeFormatter,
            currentZonedDateTimeProvider = currentZonedDateTimeProvider,
            logger = logger,
        )

    /**
     * Shares the AmenityDisplayController binding with StayGuideItemMapper below, so both screens
     * classify amenities through the same controller type.
     */
    @Provides
    @Singleton
    fun providesAmenitySectionItemMapper(
        amenityDisplayController: AmenityDisplayController,
    ): AmenitySectionItemMapper =
        AmenitySectionItemMapper(
            amenityDisplayController = amenityDisplayController,
        )

    /**
     * Only needs the current zoned time; it is one of the section mappers that MyPlaceItemMapper
     * receives below.
     */
    @Provides
    @Singleton
    fun providesKnowYourPlaceItemMapper(
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    ): KnowYourPlaceItemMapper =
        KnowYourPlaceItemMapper(
            currentZonedDateTimeProvider = currentZonedDateTimeProvider,
        )

    /**
     * Price text for the payment section comes only from the injected PriceFormatter.
     */
    @Provides
    @Singleton
    fun providesPaymentInfoSectionItemMapper(
        priceFormatter: PriceFormatter,
    ): PaymentInfoSectionItemMapper =
        PaymentInfoSectionItemMapper(
            priceFormatter = priceFormatter,
        )

    /**
     * Composes every section mapper above, plus affiliateItemMapper from the end of this module.
     * If any of them loses its binding, this provider can no longer be satisfied and the graph
     * will not compile.
     */
    @Provides
    @Singleton
    fun providesMyPlaceItemMapper(
        shortcutsMapper: ShortcutsMapper,
        reservationDetailsItemMapper: ReservationDetailsItemMapper,
        amenitySectionItemMapper: AmenitySectionItemMapper,
        knowYourPlaceItemMapper: KnowYourPlaceItemMapper,
        paymentInfoSectionItemMapper: PaymentInfoSectionItemMapper,
        affiliateItemMapper: AffiliateItemMapper,
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    ): MyPlaceItemMapper =
        MyPlaceItemMapper(
            shortcutsMapper = shortcutsMapper,
            reservationDetailsItemMapper = reservationDetailsItemMapper,
            amenitySectionItemMapper = amenitySectionItemMapper,
            knowYourPlaceItemMapper = knowYourPlaceItemMapper,
            paymentInfoSectionItemMapper = paymentInfoSectionItemMapper,
            affiliateItemMapper = affiliateItemMapper,
            currentZonedDateTimeProvider = currentZonedDateTimeProvider,
        )

    @Provides
    @Singleton
    fun providesMoveOutMapper(): MoveOutMapper = MoveOutMapper

    /**
     * Joins reservation data from GetReservationUseCase with MoveOutLocalRepo and converts the
     * result through the MoveOutMapper bound just above.
     */
    @Provides
    @Singleton
    fun providesObserveMoveOutUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        moveOutLocalRepo: MoveOutLocalRepo,
        moveOutMapper: MoveOutMapper,
    ): ObserveMoveOutUseCase =
        ObserveMoveOutUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            moveOutLocalRepo = moveOutLocalRepo,
            moveOutMapper = moveOutMapper,
        )

    /**
     * Builds the stay-guide mapper from the same amenity controller binding that the My Place
     * amenity section uses.
     */
    @Provides
    @Singleton
    fun providesStayGuideItemMapper(
        amenityDisplayController: AmenityDisplayController,
    ): StayGuideItemMapper =
        StayGuideItemMapper(
            amenityDisplayController = amenityDisplayController,
        )

    /**
     * Has no dependencies and is injected into MyPlaceItemMapper above.
     */
    @Provides
    @Singleton
    fun providesAffiliateItemMapper(): AffiliateItemMapper = AffiliateItemMapper()
}
