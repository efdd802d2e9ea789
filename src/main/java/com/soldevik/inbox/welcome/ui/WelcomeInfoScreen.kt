/*
 * Binds WelcomeInfoViewModel to the shared inbox item layout. It collects the view model state for
 * the displayed fields, requests the item's data by id and sends URL clicks as intents. One-off
 * events from the view model are mapped to the host's callbacks, so navigation and snackbars stay
 * in the fragment.
 */
package com.soldevik.inbox.welcome.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.inbox.base.ui.BaseInboxItemContent
import com.soldevik.inbox.welcome.arch.viewmodel.LoadData
import com.soldevik.inbox.welcome.arch.viewmodel.NavigateBack
import com.soldevik.inbox.welcome.arch.viewmodel.NavigateToDeepLink
import com.soldevik.inbox.welcome.arch.viewmodel.ShowLinkNotSupportedFeedback
import com.soldevik.inbox.welcome.arch.viewmodel.UrlClick
import com.soldevik.inbox.welcome.arch.viewmodel.WelcomeInfoViewModel
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

@Composable
internal fun WelcomeInfoScreen(
    inboxItemId: Int,
    viewModel: WelcomeInfoViewModel = viewModel(),
    onClickNavigationIcon: () -> Unit,
    onNavigateToDeepLink: (DeepLinkData.UriData) -> Unit,
    onShowLinkNotSupportedFeedback: () -> Unit
) {
    val state = viewModel.collectAsState()

    // Each event type maps to exactly one callback. NavigateBack reuses the same navigate-up
    // action as the toolbar icon.
    viewModel.observeUIEvent {
        when (it) {
            is NavigateToDeepLink -> onNavigateToDeepLink(it.deepLink)
            ShowLinkNotSupportedFeedback -> onShowLinkNotSupportedFeedback()
            NavigateBack -> onClickNavigationIcon()
        }
    }

    // Wrapped in OnceEffect rather than issued directly in the composable body, which runs again
    // on every recomposition.
    OnceEffect { viewModel.processIntent(LoadData(inboxItemId)) }

    BaseInboxItemContent(
        toolbarTitle = state.value.toolbarTitle,
        date = state.value.createdDate,
        title = state.value.title,
        body = state.value.body,
        null,
        onUrlClick = { viewModel.processIntent(UrlClick(it)) },
        onClickNavigationIcon = onClickNavigationIcon
    )
}
