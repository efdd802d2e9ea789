/*
 * Checks the property detail, photo gallery and photo preview view models for the selected
 * reservation res-1001. PropertyGraph signs the guest in and selects the booking on first use. Its
 * photo use case and dynamic URL creator are shared by the gallery and the preview, so both
 * screens are expected to show the same photo URLs in the same order.
 */
package com.soldevik.guestapp.features.myplace

import com.soldevik.enums.DetailType
import com.soldevik.guestapp.di.myplace.PropertyInfoModule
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
import com.soldevik.textresource.asString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PropertyInfoJobsTest {

    @get:Rule val rule = BackendRule()

    /**
     * The lazy delegate defers PropertyGraph's init, with its sign-in and reservation fetch, until
     * a test body first reads graph. JUnit builds the test instance before it applies rules.
     */
    private val graph by lazy { PropertyGraph(rule) }

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aPropertyDetailShowsItsTitleAndNotes() {
        val viewModel = PropertyDetailsViewModel(PropertyInfoModule.providesGetPropertyDetailUseCase(graph.dispatchers, graph.account.getReservation))
        // Loads a single detail type; the title and description asserted below belong to GARBAGE.
        viewModel.processIntent(PropertyDetailsIntent.LoadData(DetailType.GARBAGE))
        waitUntil { viewModel.currentState.description.isNotEmpty() }

        assertEquals("Garbage disposal", viewModel.currentState.title.asString(graph.app))
        assertEquals("Chute on every floor; recycling in the basement.", viewModel.currentState.description)
    }

    @Test
    fun thePhotosAreShownInTheGalleryAndOpenInThePreview() {
        val gallery = PropertyPhotosViewModel(graph.getPhotos, PropertyPhotoItemMapper(graph.dynamicUrlCreator))
        gallery.processIntent(PropertyPhotosIntent.LoadData)
        waitUntil { gallery.currentState.photoItems.isNotEmpty() }

        // Each cast throws if the mapper returns another item kind at that position: the first
        // must be a SingleItem, the second a MultipleItems.OneItem.
        val first = gallery.currentState.photoItems[0] as PropertyPhotoItem.SingleItem
        val second = gallery.currentState.photoItems[1] as PropertyPhotoItem.MultipleItems.OneItem
        assertEquals(2, gallery.currentState.photoItems.size)
        assertEquals(0 to 1, first.index to second.index)
        // The navigation event carries the same index that was passed in.
        assertEquals(
            PropertyPhotosUIEvent.NavigateToPreviewPhoto(1),
            nextUiEvent(gallery) { gallery.processIntent(PropertyPhotosIntent.OpenPhoto(1)) },
        )

        val preview = PropertyPhotosPreviewViewModel(graph.getPhotos, PropertyPhotosPreviewMapper(graph.dynamicUrlCreator))
        preview.processIntent(PropertyPhotosPreviewIntent.LoadData)
        waitUntil { preview.currentState.photoItems.isNotEmpty() }
        // The same use case and URL creator are used, so the preview URLs must match the
        // gallery's, in order.
        assertEquals(
            listOf(first.photoUrl, second.photoUrl),
            preview.currentState.photoItems.map { (it as PreviewPhotoItem.GenericPreviewPhotoItem).photoUrl },
        )
        // The expected URL starts with the test backend's base URL, so the photo URL must be built
        // on the backend host.
        assertEquals(rule.backend.url() + "media/photos/x192/nyc-501-2", second.photoUrl)
    }
}
