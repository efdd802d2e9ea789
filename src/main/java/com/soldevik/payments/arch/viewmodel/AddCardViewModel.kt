/*
 * Holds the add-card form state, updates it from change intents sent by the UI, and on submit
 * validates it, builds a new credit card payment method, hands it back through the internal
 * communicator and emits a navigate-back event. LoadData is expected first: it stores the payment
 * provider and sets the minimum expiry month and year from the current date. Until then the
 * provider stays UNDEFINED. Validation failures go out through emitPersistedUIEvent as string
 * resource ids.
 */
package com.soldevik.payments.arch.viewmodel

import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.payments.analytics.PaymentsAnalyticsTracker
import com.soldevik.payments.analytics.PaymentsPageViewTitle
import com.soldevik.payments.models.AddPaymentMethodResult
import com.soldevik.payments.models.AddPaymentMethodResultKey
import com.soldevik.payments.models.NewPaymentMethod
import com.soldevik.payments.ui.card.CreditCardInputState
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.InternalViewModelCommunicator
import dagger.hilt.android.lifecycle.HiltViewModel
import org.threeten.bp.LocalDate
import javax.inject.Inject
import com.soldevik.strings.R as StringsR

@HiltViewModel
class AddCardViewModel @Inject constructor(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val internalViewModelCommunicator: InternalViewModelCommunicator,
    private val paymentsAnalyticsTracker: PaymentsAnalyticsTracker,
) : BaseViewModel<AddCardState, AddCardIntent, AddCardUIEvent>() {

    /**
     * Kept outside the emitted state. Only LoadData sets it, and it is copied into the card built
     * on submit.
     */
    private var paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED

    /**
     * Starts with empty strings, an undefined brand and saving the card turned on.
     */
    override fun initialState(): AddCardState = AddCardState(
        creditCardInputState = CreditCardInputState(
            "",
            false,
            "",
            false,
            "",
            false,
            "",
            true,
            1,
            0,
            CreditCardBrand.UNDEFINED,
        ),
        shouldSaveCard = true,
    )

    /**
     * Each intent goes to exactly one handler. AddCard is matched as an object; the others are
     * matched by type.
     */
    override suspend fun handleIntent(intent: AddCardIntent) {
        when (intent) {
            is LoadData -> handleLoadData(
                paymentProvider = intent.paymentProvider,
            )

            AddCard -> handleAddCard()
            is ChangeCVV -> handleChangeCVV(
                cvv = intent.cvv,
                isValid = intent.isValid,
            )

            is ChangeCreditCard -> handleChangeCreditCard(
                creditCard = intent.creditCard,
                isValid = intent.isValid,
                creditCardBrand = intent.creditCardBrand,
            )

            is ChangeExpiry -> handleChangeExpiry(
                expiry = intent.expiry,
                isValid = intent.isValid,
            )

            is ChangePostalCode -> handleChangePostalCode(
                postalCode = intent.postalCode,
            )

            is ToggleSaveCard -> handleToggleSaveCard(
                shouldSaveCard = intent.checked,
            )
        }
    }

    private fun handleLoadData(paymentProvider: PaymentProvider) {
        // The page view is tracked inside the state update, so each LoadData tracks one view. A
        // current date in month 3 gives a minMonth of 3 and a minYear equal to that year.
        emitStateSafe { state ->
            paymentsAnalyticsTracker.pageView(paymentsPageViewTitle = PaymentsPageViewTitle.ADD_CARD)
            this@AddCardViewModel.paymentProvider = paymentProvider

            val currentDate: LocalDate = currentLocalDateProvider.currentLocalDate

            state.copy(
                creditCardInputState = state.creditCardInputState.copy(
                    minMonth = currentDate.monthValue,
                    minYear = currentDate.year,
                ),
            )
        }
    }

    /**
     * Works from a snapshot of the current state. validate has already emitted the error event
     * when it returns false.
     */
    private fun handleAddCard() {
        val input: CreditCardInputState = getCurrentState().creditCardInputState

        if (!validate(input)) return

        paymentsAnalyticsTracker.trackAddCardDoneTapped(
            saveCard = getCurrentState().shouldSaveCard,
        )

        // The first two characters of expiry become the month and the last two become the year, so
        // "08/27" or "0827" gives 8 and 27. toInt would throw on non-digits, so this relies on
        // expiryIsValid being checked first. An empty postal code becomes null.
        val creditCard = NewPaymentMethod.CreditCard(
            cardNumber = input.creditCard,
            expMonth = input.expiry
                .take(2)
                .toInt(),
            expYear = input.expiry
                .takeLast(2)
                .toInt(),
            cvv = input.cvv,
            postalCode = input.postalCode.takeIf { it.isNotEmpty() },
            paymentProvider = paymentProvider,
            saveCard = getCurrentState().shouldSaveCard,
            brand = input.creditCardBrand,
        )

        // Set before the navigate-back event, so the result is already stored under
        // AddPaymentMethodResultKey when the screen leaves.
        internalViewModelCommunicator.set(
            key = AddPaymentMethodResultKey,
            value = AddPaymentMethodResult.Succeed(
                paymentMethod = creditCard,
            ),
        )

        emitPersistedUIEvent(
            uiEvent = OnNavigateBack,
        )
    }

    /**
     * Empty fields take precedence over invalid ones. An empty CVV together with an invalid card
     * number yields only the missing-fields message. Returns true only when no error was emitted.
     */
    private fun validate(input: CreditCardInputState): Boolean {
        val error = if (input.hasEmptyField) {
            OnFailedToAddCard(
                message = StringsR.string.payments_add_card_screen_missing_fields_error,
            )
        } else if (input.hasInvalidField) {
            OnFailedToAddCard(
                message = StringsR.string.payments_add_card_screen_ensure_validity_error,
            )
        } else {
            null
        }

        error?.let(::emitPersistedUIEvent)

        return error == null
    }

    /**
     * This handler and the next two store the text together with the validity flag supplied by the
     * UI. Validity is never computed in this class.
     */
    private fun handleChangeCVV(
        cvv: String,
        isValid: Boolean,
    ) {
        emitStateSafe { state ->
            state.copy(
                creditCardInputState = state.creditCardInputState.copy(
                    cvv = cvv,
                    cvvIsValid = isValid,
                ),
            )
        }
    }

    private fun handleChangeCreditCard(
        creditCard: String,
        isValid: Boolean,
        creditCardBrand: CreditCardBrand,
    ) {
        emitStateSafe { state ->
            state.copy(
                creditCardInputState = state.creditCardInputState.copy(
                    creditCard = creditCard,
                    creditCardIsValid = isValid,
                    creditCardBrand = creditCardBrand,
                ),
            )
        }
    }

    private fun handleChangeExpiry(
        expiry: String,
        isValid: Boolean,
    ) {
        emitStateSafe { state ->
            state.copy(
                creditCardInputState = state.creditCardInputState.copy(
                    expiry = expiry,
                    expiryIsValid = isValid,
                ),
            )
        }
    }

    /**
     * No validity flag comes with this field. Neither helper below checks it, so it stays
     * optional.
     */
    private fun handleChangePostalCode(postalCode: String) {
        emitStateSafe { state ->
            state.copy(
                creditCardInputState = state.creditCardInputState.copy(
                    postalCode = postalCode,
                ),
            )
        }
    }

    /**
     * Read only at submit, both for analytics and for the card's saveCard flag.
     */
    private fun handleToggleSaveCard(shouldSaveCard: Boolean) {
        emitStateSafe { state ->
            state.copy(
                shouldSaveCard = shouldSaveCard,
            )
        }
    }

    /**
     * The postal code is left out, which is what makes it optional.
     */
    private val CreditCardInputState.hasEmptyField: Boolean
        get() = creditCard.isEmpty() ||
            expiry.isEmpty() ||
            cvv.isEmpty()

    /**
     * Relies only on the flags from the change intents. A field that was never edited keeps its
     * initial flag.
     */
    private val CreditCardInputState.hasInvalidField: Boolean
        get() = !creditCardIsValid ||
            !expiryIsValid ||
            !cvvIsValid
}
