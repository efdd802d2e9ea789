/*
 * Builds the My Place item mapper and its helpers for tests on top of a PropertyGraph, which
 * supplies the signed-in account and URL creator. The mappers read time only through a clock
 * backed by the mutable `now`, so a test can move the time after the graph is built. The clipboard
 * is the app's real system clipboard, so tests can read back what was copied.
 */
package com.soldevik.myplace

import android.content.ClipboardManager
import com.soldevik.androidversionprovider.AndroidVersionProviderImpl
import com.soldevik.clipboard.ClipboardImpl
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.di.amenities.AmenitiesModule
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.listformatter.ListFormatterModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.myplace.MyPlaceModule
import com.soldevik.guestapp.di.priceformatter.PriceFormatterModule
import com.soldevik.guestapp.di.support.CleaningModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import com.soldevik.guestapp.features.myplace.PropertyGraph
import com.soldevik.login.BackendRule
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker
import com.soldevik.myplace.ui.items.MyPlaceItemMapper
import kotlinx.coroutines.runBlocking
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Test helper: the My Place classes built the way MyPlaceModule, PropertyInfoModule and their
 * neighbours build them, over [rule]'s account graph, with the sample guest signed in and
 * "res-1001" (move-in 2026-11-01, move-out 2027-10-31) selected.
 */
class MyPlaceGraph(rule: BackendRule) {
    /**
     * The account, app, dispatchers and URL creator all come from this property graph.
     */
    val property = PropertyGraph(rule)
    val account = property.account
    val app = account.app
    val dispatchers = account.dispatchers
    val dynamicUrlCreator = property.dynamicUrlCreator

    val module = MyPlaceModule()
    /**
     * Kept public so tests can read the primary clip that ClipboardImpl writes.
     */
    val clipboardManager = app.getSystemService(ClipboardManager::class.java)!!
    val clipboard = ClipboardImpl(clipboardManager, app)
    val tracker = MyPlaceAnalyticsTracker(account.analyticsTracker)
    val amenityDisplayController = AmenitiesModule.provideAmenityDisplayController()
    /**
     * Built only on the local amenity repo, so it returns amenities that are already stored.
     */
    val getAmenities = AmenitiesModule.provideGetAmenitiesUseCase(
        dispatchers, AmenitiesModule.provideAmenityLocalRepo(account.database),
        AmenitiesModule.provideAmenityGroupMapper(AmenitiesModule.provideAmenityMapper()),
    )
    /**
     * Blocks on each read and throws if the reservation cannot be loaded.
     */
    val reservation get() = runBlocking { account.getReservation(Unit).getOrThrow() }

    /** The clock the mappers read; tests move it. */
    var now: ZonedDateTime = ZonedDateTime.of(2027, 3, 1, 12, 0, 0, 0, ZoneOffset.UTC)
    /**
     * Both properties read `now` at every call, so assigning `now` changes what all the mappers
     * see.
     */
    val clock = object : CurrentZonedDateTimeProvider {
        override val currentZonedDateTime get() = now
        // Same instant as `currentZonedDateTime`, expressed in UTC.
        override val currentDateTimeUtc get() = now.withZoneSameInstant(ZoneOffset.UTC)
    }

    private val localeProvider = LocaleProviderModule.provideLocaleProvider(app)
    private val dateTimeInfo = LocaleModule.provideGetUserDateTimePattern(app, localeProvider)

    /**
     * Built once, when the graph is created. Every sub-mapper that takes a clock gets this same
     * object, so they all agree on the time.
     */
    val myPlaceItemMapper: MyPlaceItemMapper = module.providesMyPlaceItemMapper(
        module.providesShortcutsMapper(
            clock, dynamicUrlCreator, CleaningModule().providesCleaningBoundsCalculator(clock),
            ListFormatterModule.provideBgListFormatter(app, AndroidVersionProviderImpl(), localeProvider), account.logger,
        ),
        module.providesReservationDetailsItemMapper(
            localeProvider, DateFormatterModule.provideDateFormatter(localeProvider, dateTimeInfo),
            TimeFormatterModule.provideTimeFormatter(localeProvider, dateTimeInfo), clock, account.logger,
        ),
        module.providesAmenitySectionItemMapper(amenityDisplayController),
        module.providesKnowYourPlaceItemMapper(clock),
        module.providesPaymentInfoSectionItemMapper(PriceFormatterModule.providePriceFormatter(localeProvider)),
        module.providesAffiliateItemMapper(),
        clock,
    )
}
