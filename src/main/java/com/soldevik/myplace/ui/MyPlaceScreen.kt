/*
 * Builds the "my place" screen from a MyPlaceViewModel. MyPlaceScreen sends every click to the
 * model as an intent through processIntent, and it turns the effects it gets from
 * observePersistedUIEvents into calls on the navigation and snackbar callbacks. State flows down
 * as MyPlaceState into MyPlaceContent, which owns the list scroll state and a toolbar flag, and
 * then into MyPlaceList, which draws each entry of state.items with MyPlaceListItem. The toolbar
 * and the status bar icon colour both follow whether the list has scrolled past the shortcut
 * photo. The two tag constants mark the screen column and the list in semantics.
 */
package com.soldevik.myplace.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.soldevik.compose.semantics.setListSize
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.myplace.arch.viewmodel.ChangeMoveIn
import com.soldevik.myplace.arch.viewmodel.ClickAffiliateItem
import com.soldevik.myplace.arch.viewmodel.CopyAddress
import com.soldevik.myplace.arch.viewmodel.CopyBookingCode
import com.soldevik.myplace.arch.viewmodel.ExtendStay
import com.soldevik.myplace.arch.viewmodel.LoadData
import com.soldevik.myplace.arch.viewmodel.MyPlaceState
import com.soldevik.myplace.arch.viewmodel.MyPlaceViewModel
import com.soldevik.myplace.arch.viewmodel.NavigateToAddressDetails
import com.soldevik.myplace.arch.viewmodel.NavigateToAmenitiesList
import com.soldevik.myplace.arch.viewmodel.NavigateToAmenity
import com.soldevik.myplace.arch.viewmodel.NavigateToChangeMoveIn
import com.soldevik.myplace.arch.viewmodel.NavigateToContract
import com.soldevik.myplace.arch.viewmodel.NavigateToExtendStay
import com.soldevik.myplace.arch.viewmodel.NavigateToGallery
import com.soldevik.myplace.arch.viewmodel.NavigateToMoveInDetails
import com.soldevik.myplace.arch.viewmodel.NavigateToMoveOutDetails
import com.soldevik.myplace.arch.viewmodel.NavigateToPackageInformation
import com.soldevik.myplace.arch.viewmodel.NavigateToPaymentTimeline
import com.soldevik.myplace.arch.viewmodel.NavigateToPropertyDetail
import com.soldevik.myplace.arch.viewmodel.NavigateToScheduleCleaning
import com.soldevik.myplace.arch.viewmodel.NavigateToStayGuide
import com.soldevik.myplace.arch.viewmodel.OpenAddressDetails
import com.soldevik.myplace.arch.viewmodel.OpenEssentialStayGuide
import com.soldevik.myplace.arch.viewmodel.OpenPaymentTimeline
import com.soldevik.myplace.arch.viewmodel.OpenPhoto
import com.soldevik.myplace.arch.viewmodel.OpenUrl
import com.soldevik.myplace.arch.viewmodel.ScheduleCleaning
import com.soldevik.myplace.arch.viewmodel.SeeMoveInDetails
import com.soldevik.myplace.arch.viewmodel.SeeMoveOutDetails
import com.soldevik.myplace.arch.viewmodel.SelectAmenity
import com.soldevik.myplace.arch.viewmodel.SelectPropertyDetail
import com.soldevik.myplace.arch.viewmodel.ShowSnackBar
import com.soldevik.myplace.arch.viewmodel.ViewAllAmenities
import com.soldevik.myplace.ui.items.AffiliateItem
import com.soldevik.reservation.models.PropertyDetail
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents
import com.soldevik.viewmodel.OnceEffect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Top-level and public, so any caller can reuse the same 16 dp horizontal inset.
 */
val horizontalPadding = 16.dp
/**
 * Applies horizontalPadding to start and end and zero to top and bottom, so changing
 * horizontalPadding moves both side edges together and leaves vertical spacing alone.
 */
val cellContentPadding = PaddingValues(
    start = horizontalPadding,
    top = 0.dp,
    end = horizontalPadding,
    bottom = 0.dp
)

/**
 * The model defaults to hiltViewModel(), so a caller normally passes only the callbacks but may
 * also pass its own model. No callback here is called straight from a click: a click becomes an
 * intent, and only an effect coming back from the model reaches a callback.
 */
@Composable
fun MyPlaceScreen(
    model: MyPlaceViewModel = hiltViewModel(),
    onNavigateToGallery: () -> Unit,
    onNavigateToStayGuide: () -> Unit,
    onNavigateToScheduleCleaning: () -> Unit,
    onNavigateToMoveInDetails: () -> Unit,
    onNavigateToMoveOutDetails: (Int) -> Unit,
    onNavigateToChangeMoveIn: () -> Unit,
    onNavigateToExtendStay: () -> Unit,
    onNavigateToAddressDetails: () -> Unit,
    onShowSnackBar: (TextResource) -> Unit,
    onNavigateToAmenities: () -> Unit,
    onNavigateToAmenity: (amenityType: String) -> Unit,
    onNavigateToContract: (contractUrl: String) -> Unit,
    onNavigateToPackageInformation: () -> Unit,
    onNavigateToPropertyDetail: (propertyDetail: PropertyDetail) -> Unit,
    onNavigateToPaymentTimeline: () -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    // Delegated read of the model's state, so a new state recomposes this function and passes the
    // new value into MyPlaceContent.
    val state by model.collectAsState()
    // Each effect maps to exactly one callback. Effects that carry data are matched with is and
    // pass their field through, such as the inbox item id, URL, text, amenity type or property
    // detail. The other effects are matched by equality against a single instance.
    model.observePersistedUIEvents { effect ->
        when (effect) {
            NavigateToGallery -> onNavigateToGallery()
            NavigateToScheduleCleaning -> onNavigateToScheduleCleaning()
            NavigateToStayGuide -> onNavigateToStayGuide()
            NavigateToMoveInDetails -> onNavigateToMoveInDetails()
            is NavigateToMoveOutDetails -> onNavigateToMoveOutDetails(effect.inboxItemId)
            is OpenUrl -> onOpenUrl(effect.url)
            NavigateToChangeMoveIn -> onNavigateToChangeMoveIn()
            NavigateToExtendStay -> onNavigateToExtendStay()
            NavigateToAddressDetails -> onNavigateToAddressDetails()
            is ShowSnackBar -> onShowSnackBar(effect.text)
            NavigateToAmenitiesList -> onNavigateToAmenities()
            is NavigateToAmenity -> onNavigateToAmenity(effect.amenityType)
            is NavigateToPropertyDetail -> onNavigateToPropertyDetail(effect.propertyDetail)
            is NavigateToContract -> onNavigateToContract(effect.url)
            NavigateToPaymentTimeline -> onNavigateToPaymentTimeline()
            NavigateToPackageInformation -> onNavigateToPackageInformation()
        }
    }
    // Sends LoadData inside OnceEffect rather than in the composable body, where a plain call
    // would run again on every recomposition.
    OnceEffect { model.processIntent(LoadData) }
    // onSeeMoveInDetailsClick and onMoveInDetailsClick both send SeeMoveInDetails, so both entry
    // points behave alike. A plain click on the address opens its details, and a long click copies
    // it.
    MyPlaceContent(
        state = state,
        onPhotoClick = { model.processIntent(OpenPhoto) },
        onEssentialStayGuideClick = { model.processIntent(OpenEssentialStayGuide) },
        onScheduleCleaningClick = { model.processIntent(ScheduleCleaning) },
        onSeeMoveInDetailsClick = { model.processIntent(SeeMoveInDetails) },
        onSeeMoveOutDetailsClick = { model.processIntent(SeeMoveOutDetails(it)) },
        onChangeMoveInClick = { model.processIntent(ChangeMoveIn) },
        onExtendStayClick = { model.processIntent(ExtendStay) },
        onAddressClick = { model.processIntent(OpenAddressDetails) },
        onAddressLongClick = { model.processIntent(CopyAddress) },
        onBookingCodeClick = { model.processIntent(CopyBookingCode) },
        onNavigateToAmenities = { model.processIntent(ViewAllAmenities) },
        onNavigateToAmenity = { model.processIntent(SelectAmenity(it)) },
        onPropertyDetailClick = { model.processIntent(SelectPropertyDetail(it)) },
        onMoveInDetailsClick = { model.processIntent(SeeMoveInDetails) },
        onPaymentTimelineClick = { model.processIntent(OpenPaymentTimeline) },
        onAffiliateClick = { model.processIntent(ClickAffiliateItem(it)) }
    )
}

/**
 * Takes only state and callbacks and never touches a view model, so it can be composed with any
 * MyPlaceState. It owns two pieces of local UI state, the toolbar flag and the list scroll state.
 */
@Composable
fun MyPlaceContent(
    state: MyPlaceState,
    onPhotoClick: () -> Unit,
    onEssentialStayGuideClick: () -> Unit,
    onScheduleCleaningClick: () -> Unit,
    onSeeMoveInDetailsClick: () -> Unit,
    onSeeMoveOutDetailsClick: (inboxItemId: Int) -> Unit,
    onChangeMoveInClick: () -> Unit,
    onExtendStayClick: () -> Unit,
    onAddressClick: () -> Unit,
    onAddressLongClick: () -> Unit,
    onBookingCodeClick: () -> Unit,
    onNavigateToAmenities: () -> Unit,
    onNavigateToAmenity: (amenityType: String) -> Unit,
    onPropertyDetailClick: (PropertyDetail) -> Unit,
    onMoveInDetailsClick: () -> Unit,
    onPaymentTimelineClick: () -> Unit,
    onAffiliateClick: (AffiliateItem) -> Unit,
) {
    // Starts false because the list first appears at the top with the photo showing. Only the
    // collector in the effect below writes it, while the status bar and AnimatedVisibility read
    // it.
    val isToolbarVisible = remember { mutableStateOf(false) }
    // Converts the dp height from calculateShortcutPhotoHeight into pixels with the current
    // density, because firstVisibleItemScrollOffset, which it is compared against, is measured in
    // pixels.
    val toolbarOffsetInPx =
        LocalDensity.current.run { calculateShortcutPhotoHeight().toPx() }
    val systemUiController = rememberSystemUiController()
    // Created here rather than inside MyPlaceList so that the scroll effect in this function can
    // observe the same state that the list drives.
    val listState = rememberLazyListState()
    // The effect is keyed only on listState, so it keeps the toolbarOffsetInPx read at first
    // launch. The offset is that of the first visible item, so it is compared to the threshold
    // only while item 0 is first. Once item 0 has scrolled away, firstVisibleItemIndex > 0 keeps
    // the toolbar shown. For example, with a 600f threshold, index 0 at offset 700 shows it, and
    // index 2 at offset 10 also shows it. distinctUntilChanged filters the combined visibility, so
    // index changes also emit when they change it.
    LaunchedEffect(listState) {
        // Toggles the toolbar once the list scrolls past the shortcut photo.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .map { (index, scrollOffset) -> scrollOffset > toolbarOffsetInPx || index > 0 }
            .distinctUntilChanged()
            .collectLatest { isScrolledPastPhoto ->
                isToolbarVisible.value = isScrolledPastPhoto
            }
    }
    // Set on each recomposition. Because this line reads isToolbarVisible.value, every toggle
    // recomposes and updates it: dark status bar icons while the toolbar shows, and light ones
    // while the photo sits under the status bar.
    systemUiController.statusBarDarkContentEnabled = isToolbarVisible.value
    // Because the toolbar sits in a Column and not in an overlay, showing it takes height and
    // pushes the list down by the toolbar's size.
    Column(
        modifier = Modifier.testTag(MY_PLACE_SCREEN_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses the default enter and exit transitions of AnimatedVisibility, so the toolbar
        // animates in and out instead of jumping.
        AnimatedVisibility(
            visible = isToolbarVisible.value,
            content = { MyPlaceToolbar() }
        )
        // Gets the listState created above, which is how scrolling inside the list reaches the
        // toolbar effect.
        MyPlaceList(
            state = state,
            listState = listState,
            onPhotoClick = onPhotoClick,
            onEssentialStayGuideClick = onEssentialStayGuideClick,
            onScheduleCleaningClick = onScheduleCleaningClick,
            onSeeMoveInDetailsClick = onSeeMoveInDetailsClick,
            onSeeMoveOutDetailsClick = onSeeMoveOutDetailsClick,
            onChangeMoveInClick = onChangeMoveInClick,
            onExtendStayClick = onExtendStayClick,
            onAddressClick = onAddressClick,
            onAddressLongClick = onAddressLongClick,
            onBookingCodeClick = onBookingCodeClick,
            onNavigateToAmenities = onNavigateToAmenities,
            onNavigateToAmenity = onNavigateToAmenity,
            onPropertyDetailClick = onPropertyDetailClick,
            onMoveInDetailsClick = onMoveInDetailsClick,
            onPaymentTimelineClick = onPaymentTimelineClick,
            onAffiliateClick = onAffiliateClick
        )
    }
}

/**
 * Private, so MyPlaceContent is the only way in, and listState always comes from there.
 */
@Composable
private fun MyPlaceList(
    state: MyPlaceState,
    listState: LazyListState,
    onPhotoClick: () -> Unit,
    onEssentialStayGuideClick: () -> Unit,
    onScheduleCleaningClick: () -> Unit,
    onSeeMoveInDetailsClick: () -> Unit,
    onSeeMoveOutDetailsClick: (inboxItemId: Int) -> Unit,
    onChangeMoveInClick: () -> Unit,
    onExtendStayClick: () -> Unit,
    onAddressClick: () -> Unit,
    onAddressLongClick: () -> Unit,
    onBookingCodeClick: () -> Unit,
    onNavigateToAmenities: () -> Unit,
    onNavigateToAmenity: (amenityType: String) -> Unit,
    onPropertyDetailClick: (PropertyDetail) -> Unit,
    onMoveInDetailsClick: () -> Unit,
    onPaymentTimelineClick: () -> Unit,
    onAffiliateClick: (AffiliateItem) -> Unit,
) {
    // An empty state.items draws no rows and reports a list size of 0. The 40 dp bottom content
    // padding adds scrollable space after the last item.
    LazyColumn(
        modifier = Modifier.semantics {
            testTag = MY_PLACE_LIST_TAG
            // Passes state.items.size, the full count of items in the state, rather than only the
            // items the lazy list has composed at the moment.
            setListSize(state.items.size)
        },
        state = listState,
        contentPadding = PaddingValues(bottom = 40.dp),
        content = {
            items(state.items) { item ->
                MyPlaceListItem(
                    item = item,
                    onPhotoClick = onPhotoClick,
                    onEssentialStayGuideClick = onEssentialStayGuideClick,
                    onScheduleCleaningClick = onScheduleCleaningClick,
                    onSeeMoveInDetailsClick = onSeeMoveInDetailsClick,
                    onSeeMoveOutDetailsClick = onSeeMoveOutDetailsClick,
                    onChangeMoveInClick = onChangeMoveInClick,
                    onExtendStayClick = onExtendStayClick,
                    onAddressClick = onAddressClick,
                    onAddressLongClick = onAddressLongClick,
                    onBookingCodeClick = onBookingCodeClick,
                    onNavigateToAmenities = onNavigateToAmenities,
                    onNavigateToAmenity = onNavigateToAmenity,
                    onPropertyDetailClick = onPropertyDetailClick,
                    onMoveInDetailsClick = onMoveInDetailsClick,
                    onPaymentTimelineClick = onPaymentTimelineClick,
                    onAffiliateClick = onAffiliateClick
                )
            }
        }
    )
}

/**
 * Public so that code outside this file can find the screen column and the list by these semantics
 * tags.
 */
const val MY_PLACE_SCREEN_TAG = "my_place_screen_tag"
const val MY_PLACE_LIST_TAG = "my_place_list_tag"
