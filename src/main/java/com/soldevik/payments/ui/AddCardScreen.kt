/*
 * Connects the add-card view model to a stateless form. AddCardScreen collects the view model's
 * state and passes it down, and it turns each form callback into one intent for processIntent. It
 * also listens for persisted UI events, which onUiEvent maps to a snackbar or an up navigation.
 * AddCardContent draws only from the state it is given and the callbacks it receives, so it can be
 * shown with a plain AddCardState and lambdas.
 */
package com.soldevik.payments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.switch_.BgSwitchCell
import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.arch.viewmodel.AddCard
import com.soldevik.payments.arch.viewmodel.AddCardState
import com.soldevik.payments.arch.viewmodel.AddCardUIEvent
import com.soldevik.payments.arch.viewmodel.AddCardViewModel
import com.soldevik.payments.arch.viewmodel.ChangeCVV
import com.soldevik.payments.arch.viewmodel.ChangeCreditCard
import com.soldevik.payments.arch.viewmodel.ChangeExpiry
import com.soldevik.payments.arch.viewmodel.ChangePostalCode
import com.soldevik.payments.arch.viewmodel.LoadData
import com.soldevik.payments.arch.viewmodel.OnFailedToAddCard
import com.soldevik.payments.arch.viewmodel.OnNavigateBack
import com.soldevik.payments.arch.viewmodel.ToggleSaveCard
import com.soldevik.payments.ui.card.CreditCardInput
import com.soldevik.strings.R
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * Test tags for the root, the Done button and the save toggle; tests that look these nodes up by
 * string break if a value changes.
 */
const val ADD_CARD_ROOT_TAG = "add_card_root_tag"
const val ADD_CARD_SAVE_DONE_BUTTON_TAG = "add_card_save_done_button_tag"
const val ADD_CARD_SAVE_CARD_TOGGLE_TAG = "add_card_save_card_toggle_tag"

/**
 * Needs a provider to load against; the default view model comes from Hilt, and a caller can pass
 * its own instance instead.
 */
@Composable
fun AddCardScreen(
    paymentProvider: PaymentProvider,
    onNavigateUp: () -> Unit,
    onShowSnackBar: (Int) -> Unit,
    viewModel: AddCardViewModel = hiltViewModel(),
) {
    // Delegated with by, so each read of state during composition sees the latest value the view
    // model emits.
    val state by viewModel.collectAsState()

    // The handler is remembered with both callbacks as keys, so it is rebuilt only when one of
    // them changes and stays the same instance across other recompositions.
    viewModel.observePersistedUIEvents(
        onUiEvent = remember(onShowSnackBar, onNavigateUp) {
            { onUiEvent(it, onShowSnackBar, onNavigateUp) } // onUiEvent
        },
    )

    // Each lambda wraps its arguments unchanged in one intent; the isComplete flags and the card
    // brand come from CreditCardInput, not from this screen.
    AddCardContent(
        state = state, // state
        onCreditCardChange = { creditCard, isComplete, creditBrand ->
            viewModel.processIntent(ChangeCreditCard(creditCard, isComplete, creditBrand))
        },
        onExpiryChange = { expiry, isComplete -> viewModel.processIntent(ChangeExpiry(expiry, isComplete)) },
        onCvvChange = { cvv, isComplete -> viewModel.processIntent(ChangeCVV(cvv, isComplete)) },
        onPostalCodeChange = { postalCode -> viewModel.processIntent(ChangePostalCode(postalCode)) },
        onNavigateUp = onNavigateUp,
        onAddCardClick = { viewModel.processIntent(AddCard) },
        onSaveCardSwitched = { isChecked -> viewModel.processIntent(ToggleSaveCard(isChecked)) },
    )

    // LoadData is the only intent that carries paymentProvider, so the view model learns which
    // provider to use only from this call.
    OnceEffect {
        viewModel.processIntent(LoadData(paymentProvider))
    }
}

/**
 * Never touches the view model, and every user action leaves only through the given callbacks.
 */
@Composable
fun AddCardContent(
    state: AddCardState,
    onCreditCardChange: (String, Boolean, CreditCardBrand) -> Unit,
    onExpiryChange: (String, Boolean) -> Unit,
    onCvvChange: (String, Boolean) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onNavigateUp: () -> Unit,
    onAddCardClick: () -> Unit,
    onSaveCardSwitched: (Boolean) -> Unit,
) {
    // Brings creditCardInputState and shouldSaveCard into scope without the state prefix.
    with(state) {
        BgScaffold(
            title = stringResource(id = R.string.payments_add_card_screen_title), // title
            modifier = Modifier.testTag(tag = ADD_CARD_ROOT_TAG), // modifier
            onNavigateUp = onNavigateUp, // onNavigateUp
        ) {
            // Children stack in order from the top: card input, save toggle, a flexible gap, then
            // the Done button.
            Column(
                modifier = Modifier, // modifier
                verticalArrangement = Arrangement.Top, // verticalArrangement
                horizontalAlignment = Alignment.Start, // horizontalAlignment
            ) {
                // Add Credit Card
                CreditCardInput(
                    creditCardInputState, // input
                    onCreditCardChange, // onCreditCardChange
                    onExpiryChange, // onExpiryChange
                    onCvvChange,// onCVVChange
                    onPostalCodeChange, // onPostalCodeChange
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            end = 20.dp,
                            top = 32.dp,
                        ),
                )
                // Save card toggle
                BgSwitchCell(
                    modifier = Modifier
                        .testTag(tag = ADD_CARD_SAVE_CARD_TOGGLE_TAG)
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            end = 20.dp,
                            top = 32.dp,
                        ),
                    text = stringResource(id = R.string.payments_add_card_screen_save_card),
                    checked = shouldSaveCard,
                    onCheckedChange = onSaveCardSwitched,
                )
                // Weighted at 1f, so the gap takes the height the other children leave and keeps
                // the Done button below everything else.
                Spacer(modifier = Modifier.weight(1f))
                // Done
                DefaultButton(
                    text = stringResource(id = R.string.payments_add_card_screen_done_button),
                    modifier = Modifier
                        .testTag(tag = ADD_CARD_SAVE_DONE_BUTTON_TAG)
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            end = 20.dp,
                            bottom = 32.dp,
                        ),
                    onClick = onAddCardClick,
                )
            }
        }
    }
}

/**
 * Turns each view model event into a caller callback, so the screen needs no navigation or
 * snackbar code of its own.
 */
private fun onUiEvent(
    it: AddCardUIEvent,
    onShowSnackBar: (Int) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // OnFailedToAddCard is matched by type because it carries data, while OnNavigateBack is
    // matched by equality.
    when (it) {
        is OnFailedToAddCard -> onShowSnackBar(it.message)
        // Calls the same onNavigateUp that the scaffold's up action uses, so a back request from
        // the view model behaves like the toolbar arrow.
        OnNavigateBack -> onNavigateUp()
    }
}
