/*
 * Shows a gallery of property photos in Compose. PropertyPhotosScreen collects the view model
 * state, sends LoadData, and turns photo clicks into OpenPhoto intents. Navigation to the preview
 * happens only when the view model emits NavigateToPreviewPhoto, which onUiEvent passes to the
 * caller's callback. PropertyPhotosContent holds no state of its own: a scaffold with a lazy list
 * whose rows are PropertyPhotoItems, drawn as a full-width 16:9 photo, one half-width square, or
 * two half-width squares. All photo sizes come from the screen width through calculateSize.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.guestapp.core.imageload.ImageLoader
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel.PropertyPhotosIntent
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel.PropertyPhotosUIEvent
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel.PropertyPhotosViewModel
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui.items.PropertyPhotoItem
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

const val PROPERTY_PHOTOS_GALLERY_TAG = "property_photos_gallery_tag"
const val PROPERTY_PHOTO_GALLERY_LIST_TAG = "property_photo_gallery_list_tag"
const val PROPERTY_PHOTO_ITEM_GALLERY_TAG = "property_photo_item_gallery_tag"
/**
 * Used both as padding around photos and inside calculateSize, so the padding and the computed
 * sizes add up to exactly the screen width; change it in one place only.
 */
private val spaceBetweenItems = 16.dp

@Composable
fun PropertyPhotosScreen(
    model: PropertyPhotosViewModel = viewModel(),
    onNavigateUp: () -> Unit,
    onNavigateToPreviewPhoto: (Int) -> Unit
) {
    // The delegated state makes the screen recompose whenever the view model publishes a new photo
    // list.
    val state by model.collectAsState()

    with(model) {
        // A click does not navigate by itself: it goes to the view model, which answers with a UI
        // event handled here.
        observeUIEvent {
            onUiEvent(it, onNavigateToPreviewPhoto)
        }
    }

    // LoadData is sent from OnceEffect rather than straight from the composable body, which runs
    // again on every recomposition.
    OnceEffect {
        model.processIntent(PropertyPhotosIntent.LoadData)
    }

    PropertyPhotosContent(
        onNavigateUp = onNavigateUp,
        items = state.photoItems,
        onClickPhoto = { index ->
            model.processIntent(PropertyPhotosIntent.OpenPhoto(index))
        }
    )
}

@Composable
fun PropertyPhotosContent(
    onNavigateUp: () -> Unit,
    items: List<PropertyPhotoItem>,
    onClickPhoto: (Int) -> Unit
) {
    BgScaffold(
        title = stringResource(id = R.string.my_place_photo_gallery_title),
        modifier = Modifier.testTag(PROPERTY_PHOTOS_GALLERY_TAG),
        onNavigateUp = { onNavigateUp() }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .testTag(PROPERTY_PHOTO_GALLERY_LIST_TAG)
                .fillMaxSize(),
            contentPadding = PaddingValues(top = 16.dp)
        ) {
            // The row position is used only for test semantics; because one row can hold two
            // photos, it can differ from the photo indices.
            itemsIndexed(
                items = items,
                itemContent = { index, item ->
                    PhotoRow(index = index, photoItem = item, onClickPhoto = onClickPhoto)
                }
            )
        }
    }
}

@Composable
private fun PhotoRow(
    index: Int,
    photoItem: PropertyPhotoItem,
    onClickPhoto: (Int) -> Unit
) {
    Box(
        modifier = Modifier.testLazyItemPosition(index)
    ) {
        PhotoItem(photoItem = photoItem, onClickPhoto = onClickPhoto)
    }
}

@Composable
private fun PhotoItem(
    photoItem: PropertyPhotoItem,
    onClickPhoto: (Int) -> Unit
) {
    // Each item variant picks its own layout; a row is either one wide photo, one square, or two
    // squares.
    when (photoItem) {
        is PropertyPhotoItem.SingleItem -> SinglePhotoItem(photoItem, onClickPhoto)
        is PropertyPhotoItem.MultipleItems.OneItem -> OnePhotoItem(photoItem, onClickPhoto)
        is PropertyPhotoItem.MultipleItems.TwoItems -> TwoPhotoItem(photoItem, onClickPhoto)
    }
}

@Composable
private fun SinglePhotoItem(
    item: PropertyPhotoItem.SingleItem,
    onClickPhoto: (Int) -> Unit
) {
    // Full-width photo: on a 360dp screen, calculateSize(1) = (360 - 32) / 1 = 328dp wide.
    val size = calculateSize(1)
    // 16:9 aspect ratio, e.g. 328 * 9 / 16 = 184.5dp tall.
    val height = (size * 9) / 16
    ImageLoader(
        imageUrl = item.photoUrl,
        modifier = Modifier
            .testTag(PROPERTY_PHOTO_ITEM_GALLERY_TAG)
            .padding(start = spaceBetweenItems, end = spaceBetweenItems, bottom = spaceBetweenItems)
            .width(size)
            .height(height),
        onClick = { onClickPhoto(item.index) }
    )
}

@Composable
private fun OnePhotoItem(
    item: PropertyPhotoItem.MultipleItems.OneItem,
    onClickPhoto: (Int) -> Unit,
) {
    // Half-width square with start padding only, so a lone photo sits on the left where the first
    // of a pair would go.
    val size = calculateSize(2)
    ImageLoader(
        imageUrl = item.photoUrl,
        modifier = Modifier
            .testTag(PROPERTY_PHOTO_ITEM_GALLERY_TAG)
            .padding(start = spaceBetweenItems, bottom = spaceBetweenItems)
            .size(size),
        onClick = { onClickPhoto(item.index) }
    )
}

@Composable
private fun TwoPhotoItem(
    items: PropertyPhotoItem.MultipleItems.TwoItems,
    onClickPhoto: (Int) -> Unit,
) {
    // First photo has start and end padding, second only end, giving 16 + 156 + 16 + 156 + 16 =
    // 360dp on a 360dp screen.
    Row {
        val size = calculateSize(2)

        ImageLoader(
            imageUrl = items.firstPhotoUrl,
            modifier = Modifier
                .testTag(PROPERTY_PHOTO_ITEM_GALLERY_TAG)
                .padding(
                    start = spaceBetweenItems,
                    end = spaceBetweenItems,
                    bottom = spaceBetweenItems
                )
                .size(size),
            onClick = { onClickPhoto(items.firstPhotoIndex) }
        )

        ImageLoader(
            imageUrl = items.secondPhotoUrl,
            modifier = Modifier
                .testTag(PROPERTY_PHOTO_ITEM_GALLERY_TAG)
                .padding(
                    end = spaceBetweenItems,
                    bottom = spaceBetweenItems
                )
                .size(size),
            onClick = { onClickPhoto(items.secondPhotoIndex) }
        )
    }
}

/** Width of each of [numberOfItems] photos sharing the screen width, with spacing around and between them. */
@Composable
private fun calculateSize(numberOfItems: Int): Dp {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Subtracts one gap per side plus one between each pair, e.g. two items on 360dp: (360 - 16 *
    // 3) / 2 = 156dp.
    return (screenWidth - (spaceBetweenItems * (numberOfItems + 1))) / numberOfItems
}

private fun onUiEvent(
    uiEvent: PropertyPhotosUIEvent,
    onNavigateToPreviewPhoto: (Int) -> Unit
) {
    // NavigateToPreviewPhoto is the only UI event handled; it forwards the photo index to the
    // navigation callback.
    when (uiEvent) {
        is PropertyPhotosUIEvent.NavigateToPreviewPhoto -> onNavigateToPreviewPhoto(uiEvent.index)
    }
}
