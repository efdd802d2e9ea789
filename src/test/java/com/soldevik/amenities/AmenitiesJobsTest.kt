/*
 * Robolectric tests that build the amenity and parking view models from the app's module factory
 * methods, on top of an account from a BackendRule-backed graph. They check what each screen shows
 * and which event it sends. Each view model test queues intents with processIntent and polls state
 * with waitUntil. Navigation is read back through the persisted or one-off event helpers. The lazy
 * helpers share the locale, repository, mapper and parking-ETA pieces within a test, all built
 * only after the rule has started. The last test inflates the home navigation graph with
 * navigators that draw nothing and checks that the amenity navigator reaches each destination with
 * its argument.
 */
package com.soldevik.amenities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.soldevik.amenities.parking.analytics.ParkingInformationAnalyticsTracker
import com.soldevik.amenities.parking.arch.GetParkingEtaUseCase
import com.soldevik.amenities.parking.details.arch.viewmodel.ParkingDetailsIntent
import com.soldevik.amenities.parking.details.arch.viewmodel.ParkingDetailsViewModel
import com.soldevik.amenities.parking.details.ui.items.ParkingDetailsItem
import com.soldevik.amenities.parking.spotlist.arch.viewmodel.ParkingSpotListIntent
import com.soldevik.amenities.parking.spotlist.arch.viewmodel.ParkingSpotListUIEvent
import com.soldevik.amenities.parking.spotlist.arch.viewmodel.ParkingSpotListViewModel
import com.soldevik.amenities.parking.spotlist.ui.items.ParkingSpotListItem
import com.soldevik.amenities.parking.thirdparty.arch.viewmodel.ThirdPartyParkingDetailsIntent
import com.soldevik.amenities.parking.thirdparty.arch.viewmodel.ThirdPartyParkingDetailsUIEvent
import com.soldevik.amenities.parking.thirdparty.arch.viewmodel.ThirdPartyParkingDetailsViewModel
import com.soldevik.guestapp.R
import com.soldevik.guestapp.features.home.myplace.details.amenities.R as AmenitiesR
import com.soldevik.guestapp.features.myplace.R as MyPlaceR
import com.soldevik.guestapp.di.amenities.AmenitiesModule
import com.soldevik.guestapp.di.amenities.ParkingInformationModule
import com.soldevik.guestapp.di.deviceinfo.DeviceInfoModule
import com.soldevik.guestapp.di.distanceapi.DistanceApiModule
import com.soldevik.guestapp.di.dimensionprovider.DimensionsProviderModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.network.BaseUrlProvider
import com.soldevik.guestapp.di.network.NetworkModule
import com.soldevik.guestapp.di.priceformatter.PriceFormatterModule
import com.soldevik.guestapp.di.videos.VideoModule
import com.soldevik.guestapp.features.amenities.AmenityNavigatorImpl
import com.soldevik.guestapp.features.amenities.detail.arch.viewmodel.AmenityDetailIntent
import com.soldevik.guestapp.features.amenities.detail.arch.viewmodel.AmenityDetailViewModel
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.AmenityDetailRouterViewModel
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.LoadData
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.NavigateToAmenityDetail
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.NavigateToParkingList
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.NavigateToTelephonyDetail
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.NavigateToWifiDetail
import com.soldevik.guestapp.features.amenities.list.arch.viewmodel.AmenitiesListIntent
import com.soldevik.guestapp.features.amenities.list.arch.viewmodel.AmenitiesListUIEvent
import com.soldevik.guestapp.features.amenities.list.arch.viewmodel.AmenitiesListViewModel
import com.soldevik.guestapp.features.amenities.list.ui.items.AmenityItem
import com.soldevik.guestapp.features.amenities.list.ui.items.AmenityItemMapper
import com.soldevik.guestapp.features.myplace.PropertyGraph
import com.soldevik.interactor.Failure
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.nextPersistedEvent
import com.soldevik.login.waitUntil
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker
import com.soldevik.navigation.navigate
import com.soldevik.serialization.MoshiSerializer
import com.soldevik.textresource.asString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmenitiesJobsTest {

    /**
     * JUnit applies this rule around each test, after the instance and its non-lazy fields are
     * built.
     */
    @get:Rule val rule = BackendRule()

    /**
     * Lazy, so the graph is first built inside a test once the rule is running; a plain
     * initializer would run at construction, before the rule.
     */
    private val graph by lazy { PropertyGraph(rule) }
    private val account get() = graph.account
    private val app get() = graph.app

    init {
        // JUnit makes a new instance per test, so each test swaps Main for an unconfined test
        // dispatcher. That dispatcher starts viewModelScope coroutines at once on the calling
        // thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    /**
     * Undoes setMain so the test dispatcher does not carry into other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    // as AmenitiesModule, ParkingInformationModule and DistanceApiModule build them; the Distance Matrix host is the
    // backend stand-in
    private val localeProvider by lazy { LocaleProviderModule.provideLocaleProvider(app) }
    private val measureFormatter by lazy { LocaleModule.provideMeasureFormatter(localeProvider) }
    /**
     * Reads amenities from the account's database, which the list and detail view models below
     * share.
     */
    private val amenityLocalRepo by lazy { AmenitiesModule.provideAmenityLocalRepo(account.database) }
    /**
     * The only eager helper, as it needs nothing from the rule or the graph.
     */
    private val groupMapper = AmenitiesModule.provideAmenityGroupMapper(AmenitiesModule.provideAmenityMapper())
    private val parkingTracker by lazy { ParkingInformationAnalyticsTracker(account.analyticsTracker) }
    private val getParkingEta: GetParkingEtaUseCase by lazy {
        val urls = object : BaseUrlProvider {
            override val baseUrl = rule.backend.url()
            override val googleApisUrl = rule.backend.url()
        }
        // Unauthenticated client with the info, logging and CT interceptors, so requests pass
        // through the same chain the module builds.
        val client = NetworkModule.provideNonAuthenticatedHttpClient(
            NetworkModule.providesInfoInterceptor(DeviceInfoModule.provideDeviceInfoProvider(), localeProvider),
            NetworkModule.providesLoggingInterceptor(), NetworkModule.providesCTInterceptor(account.settings),
        )
        // Unlike the other modules here, DistanceApiModule is instantiated, and that one instance
        // supplies both the Retrofit and the repository.
        val module = DistanceApiModule()
        val retrofit = module.provideDistanceApiRetrofit(urls, NetworkModule.providesMoshiConverterFactory(MoshiSerializer.delegate), client)
        ParkingInformationModule.provideGetParkingEtaUseCase(
            graph.dispatchers, account.getReservation, module.provideDistanceRemoteRepo(retrofit, app), measureFormatter,
        )
    }

    @Test
    fun theAmenitiesAreListedByGroupAndOpenByTheirType() {
        val viewModel = AmenitiesListViewModel(
            account.getReservation,
            AmenitiesModule.provideGetAmenitiesUseCase(graph.dispatchers, amenityLocalRepo, groupMapper),
            AmenityItemMapper(AmenitiesModule.provideAmenityDisplayController()),
            MyPlaceAnalyticsTracker(account.analyticsTracker),
        )
        // processIntent only queues the intent; waitUntil polls until the loaded items reach the
        // state.
        viewModel.processIntent(AmenitiesListIntent.LoadData)
        waitUntil { viewModel.currentState.amenityItems.isNotEmpty() }

        val items = viewModel.currentState.amenityItems
        // Expected order: each group title is followed by its amenity types, e.g. Climate then
        // heating and cooling, with Parking last.
        assertEquals(
            listOf("Internet", "wifi", "Laundry", "washerDryer", "Climate", "heating", "cooling", "Parking", "parking"),
            items.map { if (it is AmenityItem.GroupAmenityItem) it.title else (it as AmenityItem.GenericAmenityItem).amenity.type },
        )
        // Every listed amenity, not only the three opened below, must report a custom page.
        assertTrue(items.filterIsInstance<AmenityItem.GenericAmenityItem>().all { it.hasCustomPage })

        // Sends the selection for the first amenity of that type and returns the persisted event
        // that followed; first throws if the type is not listed.
        val open = { type: String ->
            val amenity = items.filterIsInstance<AmenityItem.GenericAmenityItem>().first { it.amenity.type == type }.amenity
            viewModel.processIntent(AmenitiesListIntent.SelectAmenity(amenity))
            viewModel.nextPersistedEvent()
        }
        // wifi and parking get dedicated navigation events without a type argument.
        assertEquals(AmenitiesListUIEvent.NavigateToWifiDetail, open("wifi"))
        assertEquals(AmenitiesListUIEvent.NavigateToParkingList, open("parking"))
        // Types without a dedicated screen go to the generic detail, carrying their type.
        assertEquals(AmenitiesListUIEvent.NavigateToAmenityDetail("washerDryer"), open("washerDryer"))
    }

    @Test
    fun anAmenityOpensByItsTypeAndTheGenericDetailShowsItsNotes() {
        // Takes no dependencies; its events depend only on the type in LoadData.
        val router = AmenityDetailRouterViewModel()
        // let discards processIntent's result and reads the next persisted event instead.
        val route = { type: String -> router.processIntent(LoadData(type)).let { router.nextPersistedEvent() } }
        assertEquals(NavigateToWifiDetail, route("wifi"))
        // telephone has its own route, though it is not among the listed amenities above.
        assertEquals(NavigateToTelephonyDetail, route("telephone"))
        assertEquals(NavigateToParkingList, route("parking"))
        // Any other type, here heating, falls to the generic detail with its type.
        assertEquals(NavigateToAmenityDetail("heating"), route("heating"))

        // A fresh view model per type, so items left from one type cannot satisfy the next
        // waitUntil.
        val detail = { type: String ->
            val viewModel = AmenityDetailViewModel(
                AmenitiesModule.provideGetAmenityDetailsUseCase(
                    graph.dispatchers, account.getReservation, amenityLocalRepo, groupMapper, AmenitiesModule.provideAmenityDetailMapper(),
                ),
                AmenitiesModule.provideAmenityDetailItemFactory(PriceFormatterModule.providePriceFormatter(localeProvider)),
                MyPlaceAnalyticsTracker(account.analyticsTracker),
            )
            viewModel.processIntent(AmenityDetailIntent.LoadData(type))
            waitUntil { viewModel.currentState.items.isNotEmpty() }
            listOf(viewModel.currentState.title) +
                viewModel.currentState.items.map { listOfNotNull(it.title?.let(app::getString), it.body.asString(app)).joinToString(": ") }
        }
        // The first entry is the screen title; this item has both a title and a body, so they are
        // joined with a colon.
        assertEquals(listOf("Heating", "Central heating: Use the thermostat in the hallway."), detail("heating"))
        // This item has no title, so listOfNotNull drops it and only the body remains.
        assertEquals(listOf("Washer and dryer", "Washer and dryer in the apartment"), detail("washerDryer"))
    }

    @Test
    fun theBookedSpotIsListedAndItsDetailsShowTheWalkingTime() {
        val list = ParkingSpotListViewModel(account.getReservation, ParkingInformationModule.provideParkingSpotListItemMapper(), parkingTracker)
        list.processIntent(ParkingSpotListIntent.LoadData)
        waitUntil { list.currentState.items.isNotEmpty() }

        // The booked spot comes first; the third-party garage of the same property is not suggested beside it.
        val items = list.currentState.items
        // Index 1, since a title item comes first; the cast fails if the booked spot sits
        // elsewhere.
        val booked = items[1] as ParkingSpotListItem.BookedItem
        // Whole-list equality, so order matters and any extra item fails.
        assertEquals(
            listOf(
                ParkingSpotListItem.TitleItem(AmenitiesR.string.amenities_parking_your_parking_spots),
                booked,
                ParkingSpotListItem.TitleItem(AmenitiesR.string.amenities_parking_have_questions),
                ParkingSpotListItem.ContactUsItem,
            ),
            items,
        )
        // level!! also asserts that the booked spot has a level to show.
        assertEquals("Spot P-12" to "Underground · Floor -1", booked.spotTitle.asString(app) to booked.level!!.asString(app))
        val event = nextUiEvent(list) { list.processIntent(ParkingSpotListIntent.NavigateToBookedSpot(booked.bluegroundParking)) }
        // The details screen is loaded with the id from the navigation event, not one read from
        // the item.
        val parkingId = (event as ParkingSpotListUIEvent.NavigateToBookedSpot).parkingId

        // Video pieces come from VideoModule, since the details view model also fetches and
        // observes videos.
        val videoMapper = VideoModule.provideVideoMapper(VideoModule.providesThumbnailProvider(DimensionsProviderModule.providesDimensionsProvider(app)))
        val videoLocalRepo = VideoModule.provideVideoLocalRepo(account.database)
        // Uses the same getParkingEta as the third-party test, so both walking times come from the
        // rule's backend.
        val details = ParkingDetailsViewModel(
            VideoModule.provideFetchVideosUseCase(
                graph.dispatchers, account.getReservation,
                VideoModule.provideVideoRemoteRepo(VideoModule.provideVideoService(account.authenticatedRetrofit)),
                videoLocalRepo, videoMapper, account.currentMillisProvider,
            ),
            VideoModule.provideObserveVideosUseCase(graph.dispatchers, account.getReservation, videoLocalRepo, videoMapper),
            account.getReservation,
            ParkingInformationModule.provideGetBluegroundParkingUseCase(graph.dispatchers, account.getReservation),
            ParkingInformationModule.provideParkingDetailsItemMapper(
                VideoModule.provideVideoItemMapper(), LocaleModule.provideLocaleAppropriateResourceProvider(localeProvider), measureFormatter,
            ),
            parkingTracker,
            getParkingEta,
        )
        details.processIntent(ParkingDetailsIntent.LoadData(parkingId))
        // Waits on both, because the ETA and the video item come from separate use cases and can
        // arrive in either order.
        waitUntil { details.currentState.eta != null && details.currentState.items.any { it is ParkingDetailsItem.VideoParkingDetailsItem } }

        assertEquals("2 min", details.currentState.eta!!.asString(app))
        // single fails unless exactly one address item is shown.
        val address = details.currentState.items.filterIsInstance<ParkingDetailsItem.AddressParkingDetailsItem>().single()
        assertEquals("Garage on 21st Street", address.address)
    }

    @Test
    fun aThirdPartyGarageShowsItsContactsAndWalkingTime() {
        val viewModel = ThirdPartyParkingDetailsViewModel(
            ParkingInformationModule.provideGetThirdPartyParkingUseCase(graph.dispatchers, account.getReservation),
            ParkingInformationModule.provideThirdPartyParkingDetailsItemMapper(), parkingTracker, getParkingEta,
        )
        // The garage is looked up by its name, the same name the navigator test below passes.
        viewModel.processIntent(ThirdPartyParkingDetailsIntent.LoadData("Chelsea Park & Lock"))
        waitUntil { viewModel.currentState.eta != null }

        assertEquals("4 min", viewModel.currentState.eta!!.asString(app))
        assertEquals("Outside the building", viewModel.currentState.location!!.asString(app))
        val share = nextUiEvent(viewModel) { viewModel.processIntent(ThirdPartyParkingDetailsIntent.ShareClick) }
        // The share text joins the garage's name, website, phone and email with blank lines, in
        // that order.
        assertEquals(
            "Chelsea Park & Lock\n\nhttps://parkandlock.example\n\n+12125550177\n\nhello@parkandlock.example",
            (share as ThirdPartyParkingDetailsUIEvent.ShareClicked).textToShare.asString(app),
        )
        // Opening the map passes the garage's street address, not its name.
        assertEquals(
            ThirdPartyParkingDetailsUIEvent.OpenMapClicked("155 West 18th Street, New York, NY 10011"),
            nextUiEvent(viewModel) { viewModel.processIntent(ThirdPartyParkingDetailsIntent.OpenMap) },
        )

        // An address the Distance Matrix can't place fails the travel time only.
        val failure = runBlocking { getParkingEta(GetParkingEtaUseCase.Params("nowhere")) }
        // The use case reports the error as a Failure value rather than throwing; the cast fails
        // if it returned a success.
        assertTrue((failure as Failure).throwable is GetParkingEtaUseCase.DistanceApiFailedException)
    }

    /** Stands for the screen that navigates, with the home graph's controller. */
    class Screen : Fragment() {
        /**
         * A bare FrameLayout gives the fragment a view to carry the NavController.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun theAmenityLinksReachTheirScreensInTheHomeGraph() {
        // setup() drives the activity to resumed, so fragments can be committed to it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // These navigators are added before setGraph, because inflating the graph needs a
        // navigator for every destination kind it declares.
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(R.navigation.navigation_home)
        }
        val screen = Screen()
        // commitNow runs the transaction synchronously, so requireView below already has the view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Lets navigation started from the fragment find this controller through its view.
        Navigation.setViewNavController(screen.requireView(), navController)
        val navigator = AmenityNavigatorImpl()

        // My Place opens an amenity through the router, which leaves the back stack on the way to the detail.
        screen.navigate(screen.getString(MyPlaceR.string.my_place_amenity_router_deep_link, "heating"))
        assertEquals(R.id.fragment_amenity_router, navController.currentDestination?.id)
        // The router receives the amenity type under this argument key.
        assertEquals("heating", navController.currentBackStackEntry!!.arguments!!.getString("AmenityDetailRouterFragment:amenityType"))
        navigator.navigateToAmenityDetail(screen, "heating")
        assertEquals(R.id.fragment_simple_amenity, navController.currentDestination?.id)
        // The generic detail stores the type under a different key from the router's.
        assertEquals("heating", navController.currentBackStackEntry!!.arguments!!.getString("AmenityDetailFragment_amenityType"))
        // The entry below the detail is not the router.
        assertTrue(navController.previousBackStackEntry!!.destination.id != R.id.fragment_amenity_router)

        navigator.navigateToWifiDetail(screen)
        assertEquals(R.id.fragment_wifi_amenity, navController.currentDestination?.id)
        navigator.navigateToTelephonyDetail(screen)
        assertEquals(R.id.fragment_telephony_amenity, navController.currentDestination?.id)
        navigator.navigateToParkingSpotList(screen)
        assertEquals(R.id.fragment_parking_spot_list, navController.currentDestination?.id)
        navigator.navigateToThirdPartyParking(screen, "Chelsea Park & Lock")
        // Third-party parking opens as a dialog destination, which needs the dialog navigator
        // registered above.
        assertEquals(R.id.dialog_third_party_parking_details, navController.currentDestination?.id)
        assertEquals(
            "Chelsea Park & Lock",
            navController.currentBackStackEntry!!.arguments!!.getString("ThirdPartyParkingDetailFragment:parkingNameKey"),
        )
    }
}

/** The screens are not drawn: the navigators only keep where they go. */
@Navigator.Name("fragment")
private class Screens : Navigator<FragmentNavigator.Destination>() {
    /**
     * Creating the plain destination type lets the graph's fragment entries inflate without a
     * fragment manager or container.
     */
    override fun createDestination() = FragmentNavigator.Destination(this)
}

@Navigator.Name("dialog")
private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
    /**
     * Does the same for the graph's dialog entries.
     */
    override fun createDestination() = DialogFragmentNavigator.Destination(this)
}
