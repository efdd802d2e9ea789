/*
 * Shows one inbox item about a failed self extension, loading its data by inbox item id through
 * SelfExtensionFailureViewModel and drawing it with BaseInboxItemContent. Pressing the button does
 * not dial directly: it sends the MakeCall intent, and the view model answers with an OnMakeCall
 * UI event that is passed on to the host's onMakeCall callback with the phone number.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel.LoadData
import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel.MakeCall
import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel.OnMakeCall
import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel.SelfExtensionFailureViewModel
import com.soldevik.inbox.base.ui.BaseInboxItemContent
import com.soldevik.inbox.list.ui.InboxItemTypeResources
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

@Composable
fun SelfExtensionFailureScreen(
    inboxItemId: Int,
    onClickNavigationIcon: () -> Unit,
    onUrlClick: (String) -> Unit,
    onMakeCall: (String) -> Unit,
    viewModel: SelfExtensionFailureViewModel = viewModel(),
) {
    // The host's onMakeCall receives only the phone number from the event, so the actual dialing
    // is left to the caller of this composable.
    viewModel.observePersistedUIEvents { uiEvent ->
        when (uiEvent) {
            is OnMakeCall -> onMakeCall(uiEvent.phone)
        }
    }

    // LoadData carries the inboxItemId passed in, so the view model knows which item to fill the
    // state from.
    OnceEffect {
        viewModel.processIntent(LoadData(inboxItemId = inboxItemId))
    }

    // The top title comes from the fixed resource table for this item type, while title, body and
    // date come from the loaded state.
    val titleId = InboxItemTypeResources.SELF_EXTENSION_FAILURE.titleId
    val uiState = viewModel.collectAsState().value
    // buttonTitle is held in state as a string resource id and resolved here; if it is null, null
    // is passed on as the button title.
    BaseInboxItemContent(
        titleId,
        uiState.date,
        title = uiState.title,
        body = uiState.body,
        buttonTitle = uiState.buttonTitle?.let { stringResource(it) },
        onUrlClick = onUrlClick,
        onClickNavigationIcon = onClickNavigationIcon,
        onClickButton = { viewModel.processIntent(MakeCall) }
    )
}
