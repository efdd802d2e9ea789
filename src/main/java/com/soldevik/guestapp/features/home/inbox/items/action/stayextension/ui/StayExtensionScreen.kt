/*
 * Shows one stay-extension inbox item by collecting state from the view model and drawing it with
 * BaseInboxItemContent. The item is loaded by sending LoadData with the item id inside OnceEffect.
 * The button does not navigate by itself. It sends ExtendStay, and the screen only calls
 * onNavigateToSelfExtension when the view model answers with an OpenExtensionFlow UI event.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.stayextension.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel.StayExtensionIntent
import com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel.StayExtensionUIEvent
import com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel.StayExtensionViewModel
import com.soldevik.inbox.base.ui.BaseInboxItemContent
import com.soldevik.inbox.list.ui.InboxItemTypeResources
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

@Composable
fun StayExtensionScreen(
    inboxItemId: Int,
    onClickNavigationIcon: () -> Unit,
    onNavigateToSelfExtension: () -> Unit,
    onUrlClick: (String) -> Unit,
    viewModel: StayExtensionViewModel = viewModel()
) {
    val uiState by viewModel.collectAsState()

    viewModel.observeUIEvent { uiEvent ->
        when (uiEvent) {
            StayExtensionUIEvent.OpenExtensionFlow -> {
                onNavigateToSelfExtension()
            }
        }
    }

    OnceEffect {
        viewModel.processIntent(StayExtensionIntent.LoadData(inboxItemId))
    }

    BaseInboxItemContent(
        toolbarTitle = InboxItemTypeResources.STAY_EXTENSION.titleId,
        date = uiState.date,
        title = uiState.title,
        body = uiState.body,
        buttonTitle = uiState.buttonTitle?.let { stringResource(it) },
        onUrlClick = onUrlClick,
        onClickNavigationIcon = onClickNavigationIcon,
    ) {
        viewModel.processIntent(StayExtensionIntent.ExtendStay)
    }
}
