/*
 * Connects ThingsToKnowViewModel to the shared inbox item layout. State flows down for rendering,
 * and user actions flow up as intents. One-off UI events come back from the ViewModel and are
 * mapped onto the caller's callbacks. The caller supplies the item id, which the ViewModel only
 * receives through LoadData.
 */
package com.soldevik.inbox.thingstoknow.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.inbox.base.ui.BaseInboxItemContent
import com.soldevik.inbox.thingstoknow.arch.viewmodel.LoadData
import com.soldevik.inbox.thingstoknow.arch.viewmodel.NavigateBack
import com.soldevik.inbox.thingstoknow.arch.viewmodel.NavigateToDeepLink
import com.soldevik.inbox.thingstoknow.arch.viewmodel.ShowLinkNotSupportedFeedback
import com.soldevik.inbox.thingstoknow.arch.viewmodel.ThingsToKnowViewModel
import com.soldevik.inbox.thingstoknow.arch.viewmodel.UrlClick
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

@Composable
internal fun ThingsToKnowScreen(
    inboxItemId: Int,
    model: ThingsToKnowViewModel = viewModel(),
    onClickNavigationIcon: () -> Unit,
    onNavigateToDeepLink: (DeepLinkData.UriData) -> Unit,
    onShowLinkNotSupportedFeedback: () -> Unit
) {
    // The state is delegated, so any change to the collected state recomposes the content below.
    val state by model.collectAsState()

    model.observeUIEvent { event ->
        when (event) {
            is NavigateToDeepLink -> onNavigateToDeepLink(event.deepLink)
            // A back request from the ViewModel reuses the toolbar callback, so both paths
            // navigate the same way.
            NavigateBack -> onClickNavigationIcon()
            ShowLinkNotSupportedFeedback -> onShowLinkNotSupportedFeedback()
        }
    }

    OnceEffect {
        // The id reaches the ViewModel only through this intent.
        model.processIntent(LoadData(inboxItemId))
    }

    // Only state fields are rendered here. URL clicks are sent back as UrlClick intents, so the
    // ViewModel, not this function, decides what a click leads to.
    BaseInboxItemContent(
        toolbarTitle = state.toolbarTitle,
        date = state.createdDate,
        title = state.title,
        body = state.body,
        null,
        onUrlClick = { model.processIntent(UrlClick(it)) },
        onClickNavigationIcon = onClickNavigationIcon
    )
}
