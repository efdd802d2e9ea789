/*
 * Loads the move-in details screen for the sample guest and checks the items it lists and the
 * events its actions emit. The move-in data is fetched through MoveInGraph before the view model
 * is built from the video, maps, URL and dimension providers. One video local repo is shared by
 * the fetch and observe use cases. The test waits for the videos item, checks the item classes in
 * order and their key values, then sends share, call and edit intents and reads the resulting
 * events.
 */
package com.soldevik.guestapp.features.movein.details

import com.soldevik.guestapp.di.densityurl.DynamicUrlCreatorModule
import com.soldevik.guestapp.di.dimensionprovider.DimensionsProviderModule
import com.soldevik.guestapp.di.mapsapi.MapsApiModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.guestapp.di.videos.VideoModule
import com.soldevik.guestapp.features.movein.MoveInDateFormatterImpl
import com.soldevik.guestapp.features.movein.details.adapter.items.DividerMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.EditMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.GenericInstructionsMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.LocationMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.LockBoxInstructionsMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItemMapperImpl
import com.soldevik.guestapp.features.movein.details.adapter.items.PhotosMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.VideosMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.MoveInDetailsIntent
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.MoveInDetailsReducer
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.MoveInDetailsUIEvent
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.MoveInDetailsViewModel
import com.soldevik.login.BackendRule
import com.soldevik.login.nextPersistedEvent
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.movein.MoveInGraph
import com.soldevik.movein.models.MoveInRangeMapperImpl
import com.soldevik.textresource.asString
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoveInDetailsTest {

    @get:Rule val rule = BackendRule()

    /**
     * Runs before each test. View model coroutines on Main then run eagerly on the test thread
     * until they suspend.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theDetailsShowTheArrivalThePlaceItsInstructionsPhotosAndVideos() {
        val graph = MoveInGraph(rule)
        val account = graph.account
        // Fetched up front, so observeMoveIn already has data when LoadData runs.
        runBlocking { graph.fetchMoveIn(Unit) }
        // as MoveInModule, VideoModule, MapsApiModule and their neighbours build them
        val dimensions = DimensionsProviderModule.providesDimensionsProvider(graph.app)
        val videoMapper = VideoModule.provideVideoMapper(VideoModule.providesThumbnailProvider(dimensions))
        // One repo instance goes to both the fetch and the observe use case, so videos fetched
        // from the backend reach the observer.
        val videoLocalRepo = VideoModule.provideVideoLocalRepo(account.database)
        val viewModel = MoveInDetailsViewModel(
            graph.getCXAgent, account.getReservation, graph.getTimezoneInfo,
            VideoModule.provideFetchVideosUseCase(
                graph.dispatchers, account.getReservation,
                VideoModule.provideVideoRemoteRepo(VideoModule.provideVideoService(account.authenticatedRetrofit)),
                videoLocalRepo, videoMapper, account.currentMillisProvider,
            ),
            VideoModule.provideObserveVideosUseCase(graph.dispatchers, account.getReservation, videoLocalRepo, videoMapper),
            graph.observeMoveIn,
            MoveInDetailItemMapperImpl(
                MoveInDateFormatterImpl(graph.dateFormatter, MoveInRangeMapperImpl(graph.timeFormatter)),
                DynamicUrlCreatorModule.provideDynamicUrlCreator(graph.app, UrlCreatorModule.provideUrlCreator()),
                VideoModule.provideVideoItemMapper(),
            ),
            MoveInDetailsReducer(), graph.analytics, dimensions,
            MapsApiModule().provideStaticMapUrlBuilder(graph.app, account.settings),
        )
        viewModel.processIntent(MoveInDetailsIntent.LoadData(shouldOpenEditForm = false, shouldScrollToVideo = false))
        // Waits on the videos item specifically, since the checks below need it in the list.
        waitUntil { viewModel.currentState.moveInDetailItems.any { it is VideosMoveInDetailItem } }

        val items = viewModel.currentState.moveInDetailItems
        // Dividers are dropped before comparing, so only the order of the content item classes is
        // checked, not where dividers sit.
        assertEquals(
            listOf(
                EditMoveInDetailItem::class, LocationMoveInDetailItem::class, GenericInstructionsMoveInDetailItem::class,
                LockBoxInstructionsMoveInDetailItem::class, PhotosMoveInDetailItem::class, VideosMoveInDetailItem::class,
            ),
            items.filter { it !is DividerMoveInDetailItem }.map { it::class },
        )
        // single() also fails if there is more than one edit item, and isEditable must be true for
        // this move-in.
        val edit = items.filterIsInstance<EditMoveInDetailItem>().single()
        assertTrue(edit.isEditable)
        val location = items.filterIsInstance<LocationMoveInDetailItem>().single()
        assertEquals("5B", location.apartmentCode)
        assertTrue(location.mapSnapshotUrl.startsWith("https://maps.googleapis.com/"))
        assertEquals("4321", items.filterIsInstance<LockBoxInstructionsMoveInDetailItem>().single().code)
        // Only file names are compared, so a URL ending in /building-1.jpg gives building-1.jpg,
        // and the prefix built by the dynamic URL creator does not matter.
        assertEquals(
            listOf("building-1.jpg", "apartment-1.jpg"),
            items.filterIsInstance<PhotosMoveInDetailItem>().single().uriList.map { it.substringAfterLast('/') },
        )
        assertEquals(1, items.filterIsInstance<VideosMoveInDetailItem>().single().videos.size)

        val shared = nextUiEvent(viewModel) { viewModel.processIntent(MoveInDetailsIntent.ShareAddress(location.address)) }
        // The title is a text resource, resolved against the app's resources before comparing.
        assertEquals("Share address", (shared as MoveInDetailsUIEvent.AddressIsShared).title.asString(graph.app))
        assertEquals(
            MoveInDetailsUIEvent.CallIsMade("+12125550122"),
            nextUiEvent(viewModel) { viewModel.processIntent(MoveInDetailsIntent.CallCXAgent) },
        )
        // Unlike the calls above, the intent is sent before the event is read, so
        // nextPersistedEvent must hand back an event emitted earlier.
        viewModel.processIntent(MoveInDetailsIntent.EditMoveIn)
        assertEquals(
            MoveInDetailsUIEvent.MoveInIsEdited,
            viewModel.nextPersistedEvent(),
        )
    }
}
