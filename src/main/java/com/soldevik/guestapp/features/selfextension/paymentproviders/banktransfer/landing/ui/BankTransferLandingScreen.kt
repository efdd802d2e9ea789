/*
 * Renders the bank-transfer landing step of self-extension payment. BankTransferLandingScreen
 * connects a Hilt view model to the UI: it sends one LoadData intent with the term-plan info, end
 * date and installments, then collects the view model's state. BankTransferLandingContent reads
 * only that state and two callbacks, showing a scrollable message with the payment summary above a
 * fixed footer. Back presses, toolbar up and the footer button all leave the screen through the
 * callbacks passed in by the caller.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel.BankTransferLandingIntent
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel.BankTransferLandingState
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel.BankTransferLandingViewModel
import com.soldevik.guestapp.features.selfextension.summary.ui.PaymentSummaryScreen
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import org.threeten.bp.LocalDate

@Composable
fun BankTransferLandingScreen(
    model: BankTransferLandingViewModel = hiltViewModel(),
    termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
    endDate: LocalDate,
    installments: Installments,
    onNavigateToDetails: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // System back goes to the same callback as the toolbar's up arrow, so both ways out of the
    // screen act the same.
    BackHandler {
        onNavigateUp.invoke()
    }

    // Delegating through getValue means every new state recomposes the content below with fresh
    // items and notice.
    val state: BankTransferLandingState by model.collectAsState()

    // The load intent is wrapped in OnceEffect rather than sent from the body, which re-runs on
    // every state emission; it hands the screen's navigation arguments to the view model.
    OnceEffect {
        model.processIntent(BankTransferLandingIntent.LoadData(termPlansPaymentMethodsInfo,
                endDate,
                installments))
    }

    BankTransferLandingContent(state = state,
            onNavigateToDetails = onNavigateToDetails,
            onNavigateUp = onNavigateUp)
}

/**
 * Stateless counterpart of the screen: everything it shows comes from state and its callbacks, so
 * it can be driven without a view model.
 */
@Composable
fun BankTransferLandingContent(
    state: BankTransferLandingState,
    onNavigateToDetails: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // The test tag gives UI tests a handle on the whole screen.
    BgScaffold(
            title = stringResource(R.string.self_extension_bank_transfer_toolbar_title),
            modifier = Modifier.testTag("BankTransferLandingTag"),
            onNavigateUp = onNavigateUp
    ) {
        Column(
                modifier = Modifier.fillMaxSize(),
        ) {
            // weight(1f) gives this column only the height left after the footer is measured, so
            // long summaries scroll while the footer stays pinned at the bottom.
            Column(
                    modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
            ) {
                BgText(
                        modifier = Modifier.padding(
                                start = 16.dp,
                                top = 24.dp,
                                end = 16.dp,
                                bottom = 32.dp,
                        ),
                        text = stringResource(R.string.self_extension_bank_transfer_landing_message),
                        typography = BgTheme.typography.body1,
                )

                // Summary rows come straight from state.items, so the list is empty until the view
                // model has filled it.
                PaymentSummaryScreen(items = state.items)
            }

            // Placed outside the scrolling column, so the start button stays visible whatever the
            // summary's length.
            BankTransferLandingFooter(notice = state.notice,
                    onNavigateToDetails = onNavigateToDetails)
        }
    }
}

/**
 * Emits the divider, button and optional notice directly into the caller's Column, which stacks
 * them vertically.
 */
@Composable
private fun BankTransferLandingFooter(
    notice: TextResource?,
    onNavigateToDetails: () -> Unit
) {
    BgDivider()

    DefaultButton(
            modifier = Modifier
                    .testTag("BankTransferLandingStartButtonTag")
                    .fillMaxWidth()
                    .padding(
                            start = 20.dp,
                            top = 16.dp,
                            end = 20.dp,
                            bottom = 16.dp,
                    ),
            text = stringResource(R.string.self_extension_bank_transfer_start_button_title),
            onClick = onNavigateToDetails,
    )

    // A null notice drops the caption entirely. Its top padding is zero because the button above
    // already adds 16dp below itself.
    if (notice != null) {
        BgText(
                modifier = Modifier
                        .testTag("BankTransferLandingNoticeTag")
                        .fillMaxWidth()
                        .padding(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                        ),
                text = notice.composeString(),
                typography = BgTheme.typography.caption1,
                textAlign = TextAlign.Center,
        )
    }
}
