package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.city.Country
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ClickAddPaymentMethod
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ClickEditPaymentMethod
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ClickRetryLoadData
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ClickTermsAndConditions
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ConfirmCleaningViewModel
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ExecuteErrorAction
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ExitCleaningFlow
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.LoadData
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.MessageTextChange
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.NavigateBack
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.NavigateBackIntent
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.NavigateToCleaningList
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.NavigateToPaymentMethods
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.NavigateToSessionList
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.OpenUrl
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.PayAndSubmitCleaningRequest
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.PayWithIyzico
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.PayWithPlaid
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.PayWithStripe
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ShowNegativeSnackbar
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.SubmitCleaningRequest
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ViewAllSessions
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

// Wires the view model's events and intents to the content.
@Composable
fun ConfirmCleaningScreen(
    onExitCleaningFlow: () -> Unit,
    onNavigateUp: () -> Unit,
    onNavigateToSessionList: () -> Unit,
    onNavigateToCleaningList: (String, Boolean) -> Unit,
    onNavigateToPaymentMethods: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onNavigateToPlaid: () -> Unit,
    onNavigateToStripe: (Country) -> Unit,
    onNavigateToIyzico: (String, String, String) -> Unit,
    onShowNegativeSnackBar: (TextResource) -> Unit,
    viewModel: ConfirmCleaningViewModel = hiltViewModel(),
) {
    // Reading state through the delegate means content recomposes whenever the view model emits a
    // new state.
    val state by viewModel.collectAsState()

    // Each event is handed to exactly one navigation or UI callback. The screen keeps no state of
    // its own and only forwards payload fields.
    viewModel.observePersistedUIEvents { event ->
        when (event) {
            is NavigateBack -> onNavigateUp()
            ExitCleaningFlow -> onExitCleaningFlow()
            NavigateToSessionList -> onNavigateToSessionList()
            is NavigateToCleaningList -> {
                // The arguments are positional: the new item id comes first, then the paid flag.
                onNavigateToCleaningList(event.newItemId, event.isPaidCleaning)
            }

            NavigateToPaymentMethods -> onNavigateToPaymentMethods()
            is OpenUrl -> onOpenUrl(event.url)
            PayWithPlaid -> onNavigateToPlaid()
            is PayWithStripe -> onNavigateToStripe(event.country)
            is PayWithIyzico -> onNavigateToIyzico(event.redirectUrl, event.successUrl, event.failureUrl)
            is ShowNegativeSnackbar -> onShowNegativeSnackBar(event.message)
        }
    }

    // LoadData must not be sent from the composable body directly, because that body reruns on
    // every recomposition; it is wrapped in OnceEffect so the initial load is not repeated.
    OnceEffect { viewModel.processIntent(LoadData) }

    // With enabled set to false this handler never intercepts system back, so the lambda does not
    // run and back presses go to the next enabled callback. In-screen closing reaches
    // NavigateBackIntent only through onCloseClick.
    BackHandler(false) { viewModel.processIntent(NavigateBackIntent) }

    // onSubmitCleaningRequest and onPositiveButtonClick both send SubmitCleaningRequest, so either
    // control starts the same submission. Only onPayInFullButtonClick sends
    // PayAndSubmitCleaningRequest.
    ConfirmCleaningContent(
        state = state,
        onRetryLoadData = { viewModel.processIntent(ClickRetryLoadData) },
        onSubmitCleaningRequest = { viewModel.processIntent(SubmitCleaningRequest) },
        onExecuteErrorAction = { viewModel.processIntent(ExecuteErrorAction) },
        onCloseClick = { viewModel.processIntent(NavigateBackIntent) },
        onShowAllListedSessions = { viewModel.processIntent(ViewAllSessions) },
        onPositiveButtonClick = { viewModel.processIntent(SubmitCleaningRequest) },
        onPayInFullButtonClick = { viewModel.processIntent(PayAndSubmitCleaningRequest) },
        onMessageEditTextChange = { viewModel.processIntent(MessageTextChange(it)) },
        onLinkClick = { viewModel.processIntent(ClickTermsAndConditions) },
        onAddNewPaymentButtonClick = { viewModel.processIntent(ClickAddPaymentMethod) },
        onChangePaymentMethodButtonClick = { viewModel.processIntent(ClickEditPaymentMethod) },
    )
}
