package com.soldevik.myplace

import androidx.fragment.app.Fragment
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.di.myplace.PropertyInfoModule
import com.soldevik.guestapp.di.uber.UberModule
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel.PropertyDetailsIntent
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel.PropertyDetailsViewModel
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel.PropertyPhotosIntent
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel.PropertyPhotosUIEvent
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel.PropertyPhotosViewModel
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui.items.PropertyPhotoItem
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui.items.PropertyPhotoItemMapper
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel.PropertyPhotosPreviewIntent
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel.PropertyPhotosPreviewViewModel
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.items.PreviewPhotoItem
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.items.PropertyPhotosPreviewMapper
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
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
import com.soldevik.propertydetails.packageinformation.arch.viewmodel.PackageInformationIntent
import com.soldevik.propertydetails.packageinformation.arch.viewmodel.PackageInformationViewModel
import com.soldevik.propertydetails.packageinformation.ui.items.PackageInformationListItem
import com.soldevik.textresource.asString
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

        // The sample place has Wi-Fi, parking and garbage notes, but no package information.
        assertEquals(
            listOf(StayGuideItemType.WIFI, StayGuideItemType.PARKING, StayGuideItemType.GARBAGE, StayGuideItemType.AMENITIES, StayGuideItemType.SUPPORT),
            viewModel.currentState.items,
        )
        viewModel.processIntent(ChangeGuide(2))
        waitUntil { viewModel.currentState.currentIndex == 2 }
        viewModel.processIntent(ClickAction(StayGuideItemType.GARBAGE))
        assertEquals(NavigateToPropertyDetails(DetailType.GARBAGE), viewModel.nextPersistedEvent())
    }

    @Test
    fun aPropertyDetailShowsItsTitleAndNotes() {
        val viewModel = PropertyDetailsViewModel(PropertyInfoModule.providesGetPropertyDetailUseCase(graph.dispatchers, graph.account.getReservation))
        viewModel.processIntent(PropertyDetailsIntent.LoadData(DetailType.GARBAGE))
        waitUntil { viewModel.currentState.description.isNotEmpty() }

        assertEquals("Garbage disposal", viewModel.currentState.title.asString(graph.app))
        assertEquals("Chute on every floor; recycling in the basement.", viewModel.currentState.description)
    }

    @Test
    fun thePhotosAreShownInTheGalleryAndOpenInThePreview() {
        val getPhotos = graph.module.providesGetPropertyDetailUseCase(graph.dispatchers, graph.account.getReservation)
        val gallery = PropertyPhotosViewModel(getPhotos, PropertyPhotoItemMapper(graph.dynamicUrlCreator))
        gallery.processIntent(PropertyPhotosIntent.LoadData)
        waitUntil { gallery.currentState.photoItems.isNotEmpty() }

        val urls = gallery.currentState.photoItems.map {
            when (it) {
                is PropertyPhotoItem.SingleItem -> it.photoUrl
                is PropertyPhotoItem.MultipleItems.OneItem -> it.photoUrl
                is PropertyPhotoItem.MultipleItems.TwoItems -> it.firstPhotoUrl
            }
        }
        assertEquals(listOf("nyc-501-1", "nyc-501-2"), urls.map { it.substringAfterLast('/') })
        assertTrue(urls.all { it.startsWith("https://cdn.rentals.example/photos/") })
        assertEquals(
            PropertyPhotosUIEvent.NavigateToPreviewPhoto(1),
            nextUiEvent(gallery) { gallery.processIntent(PropertyPhotosIntent.OpenPhoto(1)) },
        )

        val preview = PropertyPhotosPreviewViewModel(getPhotos, PropertyPhotosPreviewMapper(graph.dynamicUrlCreator))
        preview.processIntent(PropertyPhotosPreviewIntent.LoadData)
        waitUntil { preview.currentState.photoItems.isNotEmpty() }
        assertEquals(urls, preview.currentState.photoItems.map { (it as PreviewPhotoItem.GenericPreviewPhotoItem).photoUrl })
    }

    @Test
    fun packageInformationListsHowPackagesArrive() {
        val viewModel = PackageInformationViewModel(graph.account.getReservation, PropertyInfoModule.providePackageInformationListItemMapper())
        viewModel.processIntent(PackageInformationIntent.LoadData)
        waitUntil { viewModel.currentState.items.isNotEmpty() }

        val item = viewModel.currentState.items.single() as PackageInformationListItem.Generic
        assertEquals("Retrieval via front desk", item.title.asString(graph.app))
        assertEquals("Packages are held at the front desk.", item.body)
    }
}
