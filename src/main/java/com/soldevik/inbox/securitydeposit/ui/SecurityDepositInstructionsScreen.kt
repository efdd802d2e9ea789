/*
 * Shows the security deposit instructions through the shared inbox item layout, using the state
 * from the view model. The screen sends LoadData with the item id. The button click goes to the
 * view model as an intent, and the view model's one-off effects are mapped back to the caller's
 * back and URL callbacks.
 */
package com.soldevik.inbox.securitydeposit.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.inbox.R
import com.soldevik.inbox.base.ui.BaseInboxItemContent
import com.soldevik.inbox.securitydeposit.arch.viewmodel.ClickButton
import com.soldevik.inbox.securitydeposit.arch.viewmodel.LoadData
import com.soldevik.inbox.securitydeposit.arch.viewmodel.NavigateBack
import com.soldevik.inbox.securitydeposit.arch.viewmodel.OpenUrl
import com.soldevik.inbox.securitydeposit.arch.viewmodel.SecurityDepositInstructionsViewModel
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

@Composable
fun SecurityDepositInstructionsScreen(
    inboxItemId: Int,
    onClickNavigationIcon: () -> Unit,
    onOpenUrl: (String) -> Unit,
    viewModel: SecurityDepositInstructionsViewModel = viewModel(),
) {
    val state = viewModel.collectAsState()

    // NavigateBack and OpenUrl are the two effects handled. An effect's URL goes to the same
    // onOpenUrl that links in the body use.
    viewModel.observeUIEvent { effect ->
        when (effect) {
            NavigateBack -> onClickNavigationIcon()
            is OpenUrl -> onOpenUrl(effect.url)
        }
    }

    // Placed in OnceEffect so the load intent is not resent on every recomposition. Until the
    // state changes, the fields below show the view model's initial values.
    OnceEffect {
        viewModel.processIntent(LoadData(inboxItemId))
    }

    BaseInboxItemContent(
        toolbarTitle = state.value.toolbarTitle,
        date = state.value.date,
        title = state.value.title,
        body = state.value.body,
        buttonTitle = stringResource(id = R.string.security_deposit_instructions_button),
        onUrlClick = onOpenUrl,
        onClickNavigationIcon = onClickNavigationIcon,
        onClickButton = { viewModel.processIntent(ClickButton) },
    )
}
