/*
 * Shows one inbox item's details. It collects InboxItemDetailsViewModel state, asks the view model
 * once to load the item by id, and passes the state fields plus the caller's callbacks to
 * BaseInboxItemContent. Each state change recomposes the content with fresh values.
 */
package com.soldevik.inbox.base.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.inbox.base.arch.viewmodel.InboxItemDetailsState
import com.soldevik.inbox.base.arch.viewmodel.InboxItemDetailsViewModel
import com.soldevik.inbox.base.arch.viewmodel.LoadData
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState

@Composable
fun BaseInboxItemScreen(
    inboxItemId: Int,
    @StringRes contentDescriptionId: Int? = null,
    @StringRes primaryActionStringRes: Int? = null,
    onClickNavigationIcon: () -> Unit,
    onUrlClick: (String) -> Unit,
    onAction: () -> Unit = {},
    viewModel: InboxItemDetailsViewModel = viewModel()
) {
    val state: State<InboxItemDetailsState> = viewModel.collectAsState()

    // OnceEffect keeps recompositions from sending LoadData again for the same screen.
    OnceEffect {
        viewModel.processIntent(LoadData(inboxItemId))
    }

    BaseInboxItemContent(
        toolbarTitle = state.value.toolbarTitle,
        date         = state.value.date,
        title        = state.value.title,
        body         = state.value.body,
        buttonTitle  = primaryActionStringRes?.let { stringResource(id = it) },
        onUrlClick   = onUrlClick,
        onClickNavigationIcon = onClickNavigationIcon,
        contentDescription = contentDescriptionId?.let { stringResource(id = it) },
        onClickButton = onAction
    )
}
