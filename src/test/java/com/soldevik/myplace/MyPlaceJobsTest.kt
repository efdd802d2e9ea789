/*
 * Drives the My Place, address and stay guide view models against the sample reservation. Each
 * test sends intents and checks items, persisted events and the system clipboard. The first test
 * builds the full My Place view model by hand from the provider modules, so those arguments must
 * match the constructor's order. The other two tests use ready parts from MyPlaceGraph.
 */
package com.soldevik.myplace

import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp
import com.soldevik.guestapp.di.contract.ContractModule
import com.soldevik.guestapp.di.movein.MoveInModule
import com.soldevik.guestapp.di.moveout.MoveOutModule
import com.soldevik.guestapp.di.paymentproviders.PaymentModule
import com.soldevik.guestapp.di.paymenttimeline.PaymentTimelineModule
import com.soldevik.guestapp.di.remoteconfiguration.RemoteConfigurationModule
import com.soldevik.guestapp.di.reservations.ReservationsModule
import com.soldevik.guestapp.di.selfextension.SelfExtensionExtensibilityModule
import com.soldevik.guestapp.di.support.CleaningModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.movein.models.ArrangementMapper
import com.soldevik.movein.models.AssignedUserMapper
import com.soldevik.movein.models.InstructionsMapper
import com.soldevik.movein.models.MoveInMapper
import com.soldevik.movein.models.PhotoMapper
import com.soldevik.myplace.arch.viewmodel.CopyAddress
import com.soldevik.myplace.arch.viewmodel.CopyBookingCode
import com.soldevik.myplace.arch.viewmodel.MyPlaceViewModel
import com.soldevik.myplace.arch.viewmodel.NavigateToContract
import com.soldevik.myplace.arch.viewmodel.SelectPropertyDetail
import com.soldevik.myplace.ui.items.KnowYourPlaceItem
import com.soldevik.myplace.ui.items.MyPlaceItem
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.di.uber.UberModule
import com.soldevik.login.BackendRule
import com.soldevik.login.nextPersistedEvent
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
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

    /**
     * Lazy, so it is built inside the test body after JUnit has applied the rule.
     */
    private val graph by lazy { MyPlaceGraph(rule) }

    /**
     * A fresh unconfined Main dispatcher for each test instance, reset in tearDown.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun myPlaceShowsTheCurrentStayCopiesItsAddressAndBookingCodeAndOpensTheContract() {
        // Starts Firebase for the test app unless an instance exists, before the remote settings
        // are created.
        if (FirebaseApp.getApps(graph.app).isEmpty()) FirebaseApp.initializeApp(graph.app)
        val account = graph.account
        val d = graph.dispatchers
        val settings = RemoteConfigurationModule.providesRemoteConfiguration()
        val photoMapper = PhotoMapper()
        // The same mapper assembly as MoveInGraph, with one PhotoMapper shared.
        val moveInMapper = MoveInMapper(AssignedUserMapper(), ArrangementMapper(InstructionsMapper(photoMapper)), photoMapper)
        val cleaning = CleaningModule()
        val extensibility = SelfExtensionExtensibilityModule
        // Builds the extensibility fetch use case from the remote repo and mapper, and wraps it
        // with the account's cache and millisecond clock.
        val getExtensibility = extensibility.provideGetExtensibilityUseCase(
            d, account.currentMillisProvider, account.getReservation,
            extensibility.provideFetchExtensibilityUseCase(
                d, extensibility.providesExtensibilityRemoteRepo(account.authenticatedRetrofit), extensibility.provideExtensibilityMapper(),
            ),
            account.cache,
        )
        val timeline = PaymentTimelineModule
        // One local repo goes to both the fetch and the observe use case, so data fetched by one
        // is observed by the other.
        val timelineLocalRepo = timeline.providesPaymentTimelineLocalRepo(account.database)
        val fetchTimeline = timeline.providesFetchPaymentTimelineUseCase(
            d, timeline.providesPaymentTimelineRemoteRepo(account.authenticatedRetrofit), timelineLocalRepo,
            timeline.providesPaymentTimelineMapper(), timeline.providesFetchReservationsInMemoryRateLimiter(account.currentMillisProvider),
        )
        // Feeds the website URL provider given to the view model.
        val localeBasedUrlCreator = UrlCreatorModule.provideLocaleBasedUrlCreator(
            LocaleProviderModule.provideLocaleProvider(graph.app), UrlCreatorModule.provideUrlCreator(),
        )
        // The arguments are positional and must follow the view model's constructor order.
        val viewModel = MyPlaceViewModel(
            graph.getAmenities,
            ContractModule.provideGetContractUseCase(d, account.getReservation),
            ReservationsModule.providesObserveReservationsUseCase(d, account.fetchReservations, account.reservationsLocalRepo),
            MoveInModule.provideObserveMoveInUseCase(d, account.getReservation, MoveInModule.provideMoveInLocalRepo(account.database), moveInMapper),
            graph.module.providesObserveMoveOutUseCase(
                d, account.getReservation, MoveOutModule.providesMoveOutLocalRepo(account.database), graph.module.providesMoveOutMapper(),
            ),
            extensibility.provideGetExtensionFlowStateUseCase(
                d, getExtensibility, PaymentModule.provideGetPaymentProviderConfigurationUseCase(d, account.getReservation, settings),
                account.getReservation,
            ),
            cleaning.providesObserveCleaningConfigurationUseCase(
                d, account.getReservation, cleaning.providesCleaningLocalRepo(account.database), cleaning.providesCleaningConfigurationMapper(),
            ),
            MoveInModule.providesGetMoveOutRulesUseCase(d, settings, account.logger),
            timeline.providesObservePaymentTimelineUseCase(
                d, account.getReservation, fetchTimeline, timelineLocalRepo, timeline.providesPaymentTimelineMapper(), account.logger,
            ),
            UrlCreatorModule.provideWebsiteUrlProvider(account.settings, localeBasedUrlCreator),
            graph.myPlaceItemMapper, graph.clipboard, graph.tracker,
        )
        // Written with its full package because several view model packages used here define a
        // LoadData.
        viewModel.processIntent(com.soldevik.myplace.arch.viewmodel.LoadData)
        // Waits for the reservation details, the item the copy intents below read from.
        waitUntil { viewModel.currentState.items.any { it is MyPlaceItem.ReservationDetailsItem } }

        viewModel.processIntent(CopyAddress)
        // Each copy emits a snack bar event and writes to the system clipboard, where the full
        // address line is read back.
        assertTrue(viewModel.nextPersistedEvent() is com.soldevik.myplace.arch.viewmodel.ShowSnackBar)
        assertEquals("210 West 21st Street, Apt 5B, New York, NY 10011", graph.clipboardManager.primaryClip!!.getItemAt(0).text)
        viewModel.processIntent(CopyBookingCode)
        assertTrue(viewModel.nextPersistedEvent() is com.soldevik.myplace.arch.viewmodel.ShowSnackBar)
        assertEquals("BK-1001", graph.clipboardManager.primaryClip!!.getItemAt(0).text)

        // `single` fails if there is not exactly one Know Your Place section or exactly one
        // contract detail.
        val contract = viewModel.currentState.items.filterIsInstance<MyPlaceItem.KnowYourPlaceSectionItem>().single().items
            .filterIsInstance<KnowYourPlaceItem.PropertyDetailsItem>().single { it.propertyDetail.type == DetailType.CONTRACT }
        viewModel.processIntent(SelectPropertyDetail(contract.propertyDetail))
        // Selecting the contract navigates to the contract URL for this reservation.
        assertEquals(NavigateToContract("https://www.rentals.example/contracts/res-1001.pdf"), viewModel.nextPersistedEvent())
    }

    @Test
    fun theAddressSheetListsTheAddressCopiesALineAndLeadsThere() {
        val viewModel = AddressViewModel(graph.account.getReservation, graph.clipboard, AddressAnalyticsTracker(graph.account.analyticsTracker))
        viewModel.processIntent(com.soldevik.myplace.address.arch.viewmodel.LoadData)
        waitUntil { viewModel.currentState.items.isNotEmpty() }

        // Four titled address lines, in this order.
        assertEquals(
            listOf("Street" to "210 West 21st Street", "Apartment" to "5B", "City" to "New York", "Postal code" to "10011"),
            viewModel.currentState.items.map { (it as AddressItem.GenericAddressItem).let { item -> item.title to item.text } },
        )
        assertTrue(viewModel.currentState.isUberEnabled)

        // Copies one line's text exactly as given.
        viewModel.processIntent(Copy("5B"))
        assertTrue(viewModel.nextPersistedEvent() is ShowSnackBar)
        assertEquals("5B", graph.clipboardManager.primaryClip!!.getItemAt(0).text)

        viewModel.processIntent(OpenMap)
        // The map event carries the coordinates and the full address.
        assertEquals(NavigateToMap(40.7433, -73.9977, "210 West 21st Street, Apt 5B, New York, NY 10011"), viewModel.nextPersistedEvent())

        viewModel.processIntent(RequestUberRide)
        // The event carries the place name, coordinates and address for the ride.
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

        // The guide pages come in this order, and only those the place has.
        assertEquals(
            listOf(
                StayGuideItemType.WIFI, StayGuideItemType.PARKING, StayGuideItemType.PACKAGES, StayGuideItemType.GARBAGE,
                StayGuideItemType.AMENITIES, StayGuideItemType.SUPPORT,
            ),
            viewModel.currentState.items,
        )
        // Index 3 in the list above is GARBAGE.
        viewModel.processIntent(ChangeGuide(3))
        waitUntil { viewModel.currentState.currentIndex == 3 }
        // Clicking the page's action emits navigation to the details of that type.
        viewModel.processIntent(ClickAction(StayGuideItemType.GARBAGE))
        assertEquals(NavigateToPropertyDetails(DetailType.GARBAGE), viewModel.nextPersistedEvent())
    }
}
