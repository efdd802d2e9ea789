package com.soldevik.myplace

import androidx.fragment.app.Fragment
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.di.uber.UberModule
import com.soldevik.login.BackendRule
import com.soldevik.login.waitUntil
import com.soldevik.myplace.address.analytics.AddressAnalyticsTracker
import com.soldevik.myplace.address.arch.viewmodel.AddressViewModel
import com.soldevik.myplace.address.arch.viewmodel.Copy
import com.soldevik.myplace.address.arch.viewmodel.NavigateToMap
import com.soldevik.myplace.address.arch.viewmodel.NavigateToUber
import com.soldevik.myplace.address.arch.viewmodel.OpenMap
import com.soldevik.myplace.address.arch.viewmodel.RequestUberRide
import com.soldevik.myplace.address.arch.viewmodel.ShowSnackBar
import com.soldevik.myplace.address.ui.items.AddressItem
import com.soldevik.myplace.stayguide.arch.viewmodel.ChangeGuide
import com.soldevik.myplace.stayguide.arch.viewmodel.ClickAction
import com.soldevik.myplace.stayguide.arch.viewmodel.NavigateToPropertyDetails
import com.soldevik.myplace.stayguide.arch.viewmodel.StayGuideViewModel
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType
import com.soldevik.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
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
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyPlaceJobsTest {

    @get:Rule val rule = BackendRule()

    private val graph by lazy { MyPlaceGraph(rule) }

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun <E : Any> BaseViewModel<*, *, E>.nextPersistedEvent(): E =
        runBlocking { withTimeout(20_000) { persistedUiEvents.mapNotNull { it.contentIfNotHandled }.first() } }

    @Test
    fun theAddressSheetListsTheAddressCopiesALineAndLeadsThere() {
        val viewModel = AddressViewModel(graph.account.getReservation, graph.clipboard, AddressAnalyticsTracker(graph.account.analyticsTracker))
        viewModel.processIntent(com.soldevik.myplace.address.arch.viewmodel.LoadData)
        waitUntil { viewModel.currentState.items.isNotEmpty() }

        assertEquals(
            listOf("Street" to "210 West 21st Street", "Apartment" to "5B", "City" to "New York", "Postal code" to "10011"),
            viewModel.currentState.items.map { (it as AddressItem.GenericAddressItem).let { item -> item.title to item.text } },
        )
        assertTrue(viewModel.currentState.isUberEnabled)

        viewModel.processIntent(Copy("5B"))
        assertTrue(viewModel.nextPersistedEvent() is ShowSnackBar)
        assertEquals("5B", graph.clipboardManager.primaryClip!!.getItemAt(0).text)

        viewModel.processIntent(OpenMap)
        assertEquals(NavigateToMap(40.7433, -73.9977, "210 West 21st Street, Apt 5B, New York, NY 10011"), viewModel.nextPersistedEvent())

        viewModel.processIntent(RequestUberRide)
        val ride = viewModel.nextPersistedEvent() as NavigateToUber
        assertEquals("Chelsea One Bedroom", ride.name)
        // The ride request is built with the app's Uber settings, as the sheet's fragment does.
        UberModule.provideUberNavigator(graph.account.settings).navigateToUber(Fragment(), ride.lat, ride.lng, ride.name, ride.address)
    }

    @Test
    fun theStayGuideShowsThePagesThePlaceHasAndOpensTheirScreens() {
        val viewModel = StayGuideViewModel(
            graph.account.getReservation, graph.getAmenities,
            graph.module.providesStayGuideItemMapper(graph.amenityDisplayController), graph.tracker,
        )
        viewModel.processIntent(com.soldevik.myplace.stayguide.arch.viewmodel.LoadData)
        waitUntil { viewModel.currentState.items.isNotEmpty() }

        assertEquals(
            listOf(
                StayGuideItemType.WIFI, StayGuideItemType.PARKING, StayGuideItemType.PACKAGES, StayGuideItemType.GARBAGE,
                StayGuideItemType.AMENITIES, StayGuideItemType.SUPPORT,
            ),
            viewModel.currentState.items,
        )
        viewModel.processIntent(ChangeGuide(3))
        waitUntil { viewModel.currentState.currentIndex == 3 }
        viewModel.processIntent(ClickAction(StayGuideItemType.GARBAGE))
        assertEquals(NavigateToPropertyDetails(DetailType.GARBAGE), viewModel.nextPersistedEvent())
    }
}
