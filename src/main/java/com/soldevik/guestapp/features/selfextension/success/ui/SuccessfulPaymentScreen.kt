/*
 * Shows the confirmation screen after a self-extension payment succeeds. SuccessfulPaymentScreen
 * connects a SuccessfulPaymentViewModel to the UI. It sends a LoadData intent built from its
 * arguments, reads the description and summary items from the model's state, and maps the model's
 * CloseClicked event to the caller's onCloseClicked. The close icon does not call onCloseClicked
 * itself. It sends ClickClose to the model, and only a CloseClicked event from the model reaches
 * the caller. SuccessfulPaymentContent holds no state and only lays out the screen, so the preview
 * can feed it fixed data.
 */
package com.soldevik.guestapp.features.selfextension.success.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.success.arch.viewmodel.SuccessfulPaymentIntent
import com.soldevik.guestapp.features.selfextension.success.arch.viewmodel.SuccessfulPaymentUIEvent
import com.soldevik.guestapp.features.selfextension.success.arch.viewmodel.SuccessfulPaymentViewModel
import com.soldevik.guestapp.features.selfextension.summary.ui.PaymentSummaryScreen
import com.soldevik.guestapp.features.selfextension.summary.ui.items.PaymentSummaryItem
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.textresource.composeString
import com.soldevik.ui.Slate
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent
import org.threeten.bp.LocalDate

@Composable
fun SuccessfulPaymentScreen(
    paymentMethodType: PaymentMethodType,
    termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
    endDate: LocalDate,
    onCloseClicked: () -> Unit,
    model: SuccessfulPaymentViewModel = viewModel()
) {
    // Reading state.value below, inside this composable, ties the rendered description and items
    // to the model's current state.
    val state = model.collectAsState()

    model.observeUIEvent { event ->
        when (event) {
            // This is the only place onCloseClicked is invoked, so closing depends on the model
            // emitting this event.
            SuccessfulPaymentUIEvent.CloseClicked -> onCloseClicked()
        }
    }

    // The load request goes inside OnceEffect rather than straight in the composable body, which
    // runs again on every recomposition.
    OnceEffect {
        // The installments value is sent twice: once inside termPlansPaymentMethodsInfo and once
        // on its own, read from that same object.
        model.processIntent(
            SuccessfulPaymentIntent.LoadData(
                paymentMethodType,
                termPlansPaymentMethodsInfo,
                endDate,
                termPlansPaymentMethodsInfo.installments,
            )
        )
    }

    SuccessfulPaymentContent(
        description = state.value.description,
        items = state.value.items,
        onNavIconClicked = {
            model.processIntent(SuccessfulPaymentIntent.ClickClose)
        },
    )
}

@Composable
fun SuccessfulPaymentContent(
    description: TextResource,
    items: List<PaymentSummaryItem>,
    onNavIconClicked: () -> Unit
) {
    // The empty title leaves the small toolbar showing only the close icon, whose click goes to
    // onNavIconClicked.
    BgScaffold(
        toolbarTitle = "",
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        navigationIcon = Icons.close,
        onNavigationIconClicked = onNavIconClicked
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .testTag("SuccessfulPaymentTag")
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the description comes from state. The title is a fixed string resource, and the
            // illustration is always the bedroom icon.
            Slate(
                illustration = Icons.Illustrations.bedroom,
                title = stringResource(R.string.self_extension_payment_state_success_title),
                description = description.composeString(),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )

            // The vertical padding of 24.dp spaces the divider between the status card and the
            // summary list.
            BgDivider(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                )
            )

            // The summary list sits inside the scrolling Column, so a long list scrolls together
            // with the status card instead of on its own.
            PaymentSummaryScreen(
                items = items
            )
        }
    }
}

/**
 * Renders the stateless content inside the theme with hard-coded sample data and no view model.
 */
@Composable
fun SuccessfulPaymentScreenPreview() {
    BgTheme {
        // The date, price and caption are literal text here, not values produced by any formatter.
        SuccessfulPaymentContent(
            description = TextResource.fromStringId(R.string.self_extension_payment_state_success_instant_payment_description),
            items = listOf(
                PaymentSummaryItem.GenericPaymentSummaryItem(
                    title = R.string.self_extension_requested_move_out_date_label,
                    subtitle = TextResource.fromText("2022-12-31"),
                    icon = Icons.doorOut,
                ),
                PaymentSummaryItem.AmountPaymentSummaryItem(
                    title = R.string.self_extension_due_amount_label,
                    icon = Icons.coins,
                    amount = DetailedFormattedPrice("\$12.34", ".34"),
                    caption = TextResource.fromText("1st out of 42 payments"),
                ),
            ),
            onNavIconClicked = {}
        )
    }
}
