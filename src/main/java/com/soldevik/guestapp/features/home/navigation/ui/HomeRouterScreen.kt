/*
 * Turns home-screen navigation events into caller-supplied navigation callbacks. HomeRouterScreen
 * gets a HomeRouterViewModel, registers a remembered event handler with it, and hands it the
 * incoming deep link as a ProcessDeepLinkIntent through onBind. Events the model emits come back
 * through that handler to onUiEvent. onUiEvent matches each HomeRouterUIEvent subtype and calls
 * the matching callback with the event's fields.
 */
package com.soldevik.guestapp.features.home.navigation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.features.home.navigation.arch.viewmodel.HomeRouterIntent
import com.soldevik.guestapp.features.home.navigation.arch.viewmodel.HomeRouterUIEvent
import com.soldevik.guestapp.features.home.navigation.arch.viewmodel.HomeRouterViewModel
import com.soldevik.viewmodel.observeUIEvent
import com.soldevik.viewmodel.onBind

/**
 * Draws no UI of its own and only routes. The default model comes from viewModel(), so it is tied
 * to the nearest ViewModelStoreOwner rather than created new on each recomposition.
 */
@Composable
fun HomeRouterScreen(
    deepLinkData: DeepLinkData,
    onReturnToPreviousDestination: () -> Unit,
    onNavigateToMoveInDetails: (openEditForm: Boolean) -> Unit,
    onNavigateToMoveInFeedBack: (itemId: Int, score: Int) -> Unit,
    onNavigateToOverallFeedback: (itemId: Int, score: Int) -> Unit,
    onNavigateToCheckInVideo: () -> Unit,
    onNavigateToLanding: () -> Unit,
    onNavigateToAmenityList: () -> Unit,
    onNavigateToAmenity: (amenityType: String) -> Unit,
    onNavigateToPropertyDetail: (type: DetailType) -> Unit,
    onNavigateToInboxItem: (inboxItemId: Int?) -> Unit,
    onNavigateToSupportTab: () -> Unit,
    onNavigateToPackageInformation: () -> Unit,
    onNavigateToCleaningForm: () -> Unit,
    onOpenUrl: (String) -> Unit,
    model: HomeRouterViewModel = viewModel()
) {

    // Keyed on all fourteen callbacks, so the handler is rebuilt only when one of them changes
    // identity. Recompositions with the same callbacks pass observeUIEvent the same lambda.
    // Leaving a callback out of the keys would let the handler keep calling an outdated one.
    val onEvent: suspend (HomeRouterUIEvent) -> Unit = remember(
        onReturnToPreviousDestination,
        onNavigateToMoveInDetails,
        onNavigateToMoveInFeedBack,
        onNavigateToOverallFeedback,
        onNavigateToCheckInVideo,
        onNavigateToLanding,
        onNavigateToAmenityList,
        onNavigateToAmenity,
        onNavigateToPropertyDetail,
        onNavigateToInboxItem,
        onNavigateToSupportTab,
        onNavigateToPackageInformation,
        onNavigateToCleaningForm,
        onOpenUrl
    ) {
        { uiEvent ->
            onUiEvent(
                uiEvent,
                onReturnToPreviousDestination,
                onNavigateToMoveInDetails,
                onNavigateToMoveInFeedBack,
                onNavigateToOverallFeedback,
                onNavigateToCheckInVideo,
                onNavigateToLanding,
                onNavigateToAmenityList,
                onNavigateToAmenity,
                onNavigateToPropertyDetail,
                onNavigateToInboxItem,
                onNavigateToSupportTab,
                onNavigateToPackageInformation,
                onNavigateToCleaningForm,
                onOpenUrl
            )
        }
    }
    // The handler must be registered for any navigation to take place, since onUiEvent is only
    // reached through it.
    model.observeUIEvent(onEvent)

    model.onBind {
        // The deep link is given to the model as an intent. Any navigation it leads to comes back
        // as a HomeRouterUIEvent through the handler above.
        model.processIntent(HomeRouterIntent.ProcessDeepLinkIntent(deepLinkData))
    }
}

/**
 * Stateless dispatcher: each event results in one callback invocation and nothing else.
 */
private fun onUiEvent(
    uiEvent: HomeRouterUIEvent,
    onReturnToPreviousDestination: () -> Unit,
    onNavigateToMoveInDetails: (openEditForm: Boolean) -> Unit,
    onNavigateToMoveInFeedBack: (itemId: Int, score: Int) -> Unit,
    onNavigateToOverallFeedback: (itemId: Int, score: Int) -> Unit,
    onNavigateToCheckInVideo: () -> Unit,
    onNavigateToLanding: () -> Unit,
    onNavigateToAmenityList: () -> Unit,
    onNavigateToAmenity: (amenityType: String) -> Unit,
    onNavigateToPropertyDetail: (type: DetailType) -> Unit,
    onNavigateToInboxItem: (inboxItemId: Int?) -> Unit,
    onNavigateToSupportTab: () -> Unit,
    onNavigateToPackageInformation: () -> Unit,
    onNavigateToCleaningForm: () -> Unit,
    onOpenUrl: (String) -> Unit
) {
    // Object events are matched by equality, while events that carry data use is checks, so their
    // fields are smart-cast for the call.
    when (uiEvent) {
        HomeRouterUIEvent.ReturnToPreviousDestination -> onReturnToPreviousDestination()
        is HomeRouterUIEvent.NavigateToMoveInDetails -> onNavigateToMoveInDetails(uiEvent.openEditForm)
        is HomeRouterUIEvent.NavigateToMoveInFeedBack -> onNavigateToMoveInFeedBack(uiEvent.itemId, uiEvent.score)
        is HomeRouterUIEvent.NavigateToOverallFeedback -> onNavigateToOverallFeedback(uiEvent.itemId, uiEvent.score)
        HomeRouterUIEvent.NavigateToCheckInVideo -> onNavigateToCheckInVideo()
        HomeRouterUIEvent.NavigateToLanding -> onNavigateToLanding()
        HomeRouterUIEvent.NavigateToAmenityList -> onNavigateToAmenityList()
        is HomeRouterUIEvent.NavigateToAmenity -> onNavigateToAmenity(uiEvent.amenityType)
        is HomeRouterUIEvent.NavigateToPropertyDetail -> onNavigateToPropertyDetail(uiEvent.detailType)
        is HomeRouterUIEvent.NavigateToInboxItem -> onNavigateToInboxItem(uiEvent.inboxItemId)
        HomeRouterUIEvent.NavigateToSupportTab -> onNavigateToSupportTab()
        // The NavigateToNPS case below has no callback of its own. Its itemId goes to
        // onNavigateToInboxItem, so an NPS event opens the inbox item whose id it carries.
        HomeRouterUIEvent.NavigateToPackageInformation -> onNavigateToPackageInformation()
        is HomeRouterUIEvent.NavigateToNPS -> onNavigateToInboxItem(uiEvent.itemId)
        // With the OpenUrl case after it, this ends the mapping. The url string is passed to
        // onOpenUrl as is, with no checking here.
        HomeRouterUIEvent.NavigateToCleaningForm -> onNavigateToCleaningForm()
        is HomeRouterUIEvent.OpenUrl -> onOpenUrl(uiEvent.url)
    }
}
