/*
 * Tests reservation fetching, storage, listing and selection against the BackendRule's graph, with
 * Main swapped for an unconfined test dispatcher. Every test except the last signs in, then calls
 * use cases directly or builds a ReservationsViewModel from graph parts and module factories, with
 * a RecordingAuthManager standing in for logout. The selection is read back from the cache under
 * two keys. The last test wraps the cache to see whether observing the selection leaves change
 * listeners registered.
 */
package com.soldevik.reservation

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldevik.amenities.arch.local.AmenityLocalRepoImpl
import com.soldevik.authentication.AuthManager
import com.soldevik.authentication.models.AccessToken
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.CacheChangeListener
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.densityurl.DynamicUrlCreatorModule
import com.soldevik.guestapp.di.imageload.ImageLoaderModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.reservations.ReservationsModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.reservation.analytics.ReservationAnalyticsTracker
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.reservation.databinding.ListItemReservationBinding
import com.soldevik.reservation.list.adapter.ReservationsAdapter
import com.soldevik.reservation.list.adapter.items.GenericReservationItem
import com.soldevik.reservation.list.arch.viewmodel.ReservationsIntent
import com.soldevik.reservation.list.arch.viewmodel.ReservationsUIEvent
import com.soldevik.reservation.list.arch.viewmodel.ReservationsViewModel
import com.soldevik.reservation.models.propertyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReservationsTest {

    @get:Rule val rule = BackendRule()

    /**
     * A getter, not a cached value, so every access reads the rule's current graph.
     */
    private val graph get() = rule.graph

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Records whether removeAccess was called, reports a token as present, and ignores stored
     * tokens.
     */
    private class RecordingAuthManager : AuthManager {
        var removed = false
        override fun storeAccessTokens(jwtAccessToken: AccessToken, jwtRefreshToken: String) = Unit
        override suspend fun removeAccess(navigate: Boolean) {
            removed = true
        }
        override val hasToken get() = true
    }

    /**
     * The selected reservation id and property id, read from the cache as a pair.
     */
    private fun selection() =
        graph.cache.get(Key.SelectedReservationID, String::class) to graph.cache.get(Key.SelectedPropertyID, String::class)

    @Test
    fun theBookingsAreFetchedAndStoredWithTheirProperty() = runBlocking {
        rule.signIn()

        graph.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))

        // The stored reservation keeps its booking code and is linked to its property, which has
        // an address.
        val reservation = graph.reservationsLocalRepo.getReservations().first { it.id == "res-1001" }
        assertEquals("res-1001" to "BK-1001", reservation.id to reservation.bookingCode)
        assertEquals("NYC-prop-501", reservation.propertyId)
        assertTrue(reservation.property.address.isNotBlank())
    }

    @Test
    fun theListShowsTheBookingsAndPickingOneSelectsIt() {
        rule.signIn()
        val authManager = RecordingAuthManager()
        val localeProvider = LocaleProviderModule.provideLocaleProvider(graph.app)
        val dateFormatter = DateFormatterModule.provideDateFormatter(
            localeProvider, LocaleModule.provideGetUserDateTimePattern(graph.app, localeProvider),
        )
        // No load intent is sent; the wait below shows that the view model fills its items by
        // itself.
        val viewModel = ReservationsViewModel(
            graph.getReservations, graph.fetchReservations, graph.selectReservation,
            ReservationsModule.providesReservationItemMapper(dateFormatter), authManager,
            ReservationAnalyticsTracker(graph.analyticsTracker),
        )

        waitUntil { viewModel.currentState.items.size == 2 }
        val ids = viewModel.currentState.items.map { (it as GenericReservationItem).reservationId }
        // Sorted because the list order is not what is being asserted.
        assertEquals(listOf("res-1001", "res-1002"), ids.sorted())

        viewModel.processIntent(ReservationsIntent.SelectReservation("res-1002"))
        // Waits on the reservation id; the property id, stored alongside it, is then checked too.
        waitUntil { selection().first == "res-1002" }
        assertEquals("res-1002" to "IST-prop-502", selection())

        // ShowLogOutPrompt only emits an event; logging out takes the separate LogOut intent.
        assertEquals(ReservationsUIEvent.ShowLogoutPrompt, nextUiEvent(viewModel) { viewModel.processIntent(ReservationsIntent.ShowLogOutPrompt) })
        viewModel.processIntent(ReservationsIntent.LogOut)
        // Checked without waiting, so removeAccess runs within processIntent under the unconfined
        // dispatcher.
        assertTrue(authManager.removed)
    }

    @Test
    fun aStayWithoutPhotosShowsTheEmptyPhotoInTheList() {
        rule.signIn()
        val localeProvider = LocaleProviderModule.provideLocaleProvider(graph.app)
        val dateFormatter = DateFormatterModule.provideDateFormatter(
            localeProvider, LocaleModule.provideGetUserDateTimePattern(graph.app, localeProvider),
        )
        val viewModel = ReservationsViewModel(
            graph.getReservations, graph.fetchReservations, graph.selectReservation,
            ReservationsModule.providesReservationItemMapper(dateFormatter), RecordingAuthManager(),
            ReservationAnalyticsTracker(graph.analyticsTracker),
        )
        waitUntil { viewModel.currentState.items.size == 2 }

        // the list as ReservationsActivity shows it; the Istanbul stay's property has no images
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ReservationsAdapter(
            ImageLoaderModule.provideBGImageLoader(),
            DynamicUrlCreatorModule.provideDynamicUrlCreator(graph.app, UrlCreatorModule.provideUrlCreator()),
        )
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // The rows come straight from the view model state, as they would on screen.
        adapter.submitList(viewModel.currentState.items)
        // Waiting for two laid-out children gives the list time to apply the submitted items.
        waitUntil { list.childCount == 2 }

        // Binds each laid-out row and maps its booking text to the visibility of its empty-photo
        // layout.
        val rows = (0 until list.childCount).map { ListItemReservationBinding.bind(list.getChildAt(it)) }
            .associate { it.textBookingReference.text.toString() to it.layoutEmptyPhoto.root.visibility }
        // Only BK-1002, the stay whose property has no images, shows the empty photo.
        assertEquals(mapOf("Booking BK-1001" to View.GONE, "Booking BK-1002" to View.VISIBLE), rows)
    }

    @Test
    fun selectingAnUnknownBookingClearsTheSelection() = runBlocking {
        rule.signIn()
        graph.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
        // A valid selection comes first, so the assertion shows an unknown id replacing it rather
        // than being ignored.
        graph.selectReservation(SelectReservationUseCase.Params("res-1001"))

        graph.selectReservation(SelectReservationUseCase.Params("nope"))

        // Both keys are reset, not left at res-1001 and its property.
        assertEquals("-1" to "", selection())
    }

    @Test
    fun watchingTheSelectionLeavesNoListenerOnTheCacheOnceTheWatcherStops() = runBlocking {
        // the app's cache, noting which of its change listeners are still registered
        val listening = mutableSetOf<CacheChangeListener>()
        // Delegates everything to the app's cache, overriding only registration so the listeners
        // currently registered can be tracked.
        val cache = object : Cache by graph.cache {
            override fun registerChangeListener(listener: CacheChangeListener) {
                listening += listener
                graph.cache.registerChangeListener(listener)
            }
            override fun unregisterChangeListener(listener: CacheChangeListener) {
                listening -= listener
                graph.cache.unregisterChangeListener(listener)
            }
        }
        // The repo gets the wrapping cache, so each listener it registers or unregisters passes
        // through the tracking set.
        val repo = ReservationsModule.providesReservationsLocalRepo(
            graph.database, ReservationsModule.providePropertyLocalRepo(graph.database),
            AmenityLocalRepoImpl(graph.database.amenityGroupDao()), graph.reservationMapper, cache,
        )
        repo.storeSelectedReservationInfo("res-1001", "NYC-prop-501")

        // Each first() takes one value and then stops collecting. Three rounds check that repeated
        // watching neither fails nor piles up listeners.
        repeat(3) { assertEquals("res-1001", repo.observeSelectedReservationId().first()) }

        // An empty set means every listener registered while watching was unregistered once its
        // collection stopped.
        assertEquals(emptySet<CacheChangeListener>(), listening)
    }
}
