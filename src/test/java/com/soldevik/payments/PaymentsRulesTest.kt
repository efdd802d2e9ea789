/*
 * Tests the payment rules through the real classes, with Robolectric supplying the Android
 * runtime. The card-input tests draw CreditCardInput in a bare ComponentActivity and find fields
 * through the Compose semantics tree by test tag. They type with the SetText action and idle the
 * main looper so the callbacks have run before the asserts. The provider tests build a
 * PaymentsGraph over the shared BackendRule, swap only the providers JSON in the remote settings,
 * and read what the configuration use case enables for cleaning. The error tests call the Stripe
 * mappers directly.
 */
package com.soldevik.payments

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.login.BackendRule
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.SelectedPaymentMethod
import com.soldevik.payments.methods.createPaymentMethodSavableCreditCard
import com.soldevik.payments.methods.createPaymentMethodSavableInstantBankTransferAccount
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem
import com.soldevik.payments.models.StripePaymentError
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCaseImpl
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.models.getEnabledConfigurations
import com.soldevik.payments.providers.stripe.models.StripeCardError
import com.soldevik.payments.providers.stripe.models.StripeCardErrorMapper
import com.soldevik.payments.ui.card.CARD_INPUT_CARD_CVV_TAG
import com.soldevik.payments.ui.card.CARD_INPUT_CARD_NUMBER_TAG
import com.soldevik.payments.ui.card.CreditCardInput
import com.soldevik.payments.ui.card.CreditCardInputState
import com.soldevik.payments.ui.card.validateCreditCardExpiry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the payment jobs rest on: card input checks, method order, provider choice, error texts. */
@RunWith(RobolectricTestRunner::class)
class PaymentsRulesTest {

    /**
     * Each test that needs payment classes builds its own PaymentsGraph over this rule.
     */
    @get:Rule val rule = BackendRule()

    @Test
    fun cardNumberExpiryAndCvcAreCheckedAsTheyAreTyped() {
        // Each number callback is kept as (digits, valid, brand), so one equality check covers the
        // whole typing sequence.
        val numbers = mutableListOf<Triple<String, Boolean, CreditCardBrand>>()
        val cvcs = mutableListOf<Pair<String, Boolean>>()
        // Each call to type drives one field and waits for its callbacks.
        val type = cardInput(onNumber = { n, ok, brand -> numbers += Triple(n, ok, brand) }, onCvc = { c, ok -> cvcs += c to ok })

        // Typed with spaces but expected back as sixteen bare digits.
        type(CARD_INPUT_CARD_NUMBER_TAG, "4242 4242 4242 4242")
        // Differs from the first number only in the last digit, yet must be rejected while keeping
        // the VISA brand.
        type(CARD_INPUT_CARD_NUMBER_TAG, "4242424242424241")
        // A fifteen-digit number, expected to be valid and detected as AMERICAN_EXPRESS.
        type(CARD_INPUT_CARD_NUMBER_TAG, "378282246310005")
        assertEquals(
            listOf(
                Triple("4242424242424242", true, CreditCardBrand.VISA),
                Triple("4242424242424241", false, CreditCardBrand.VISA),
                Triple("378282246310005", true, CreditCardBrand.AMERICAN_EXPRESS),
            ),
            numbers,
        )
        type(CARD_INPUT_CARD_CVV_TAG, "12")
        type(CARD_INPUT_CARD_CVV_TAG, "123")
        // The expected result "1234" shows the letter is dropped and the input is cut to four
        // digits.
        type(CARD_INPUT_CARD_CVV_TAG, "12a345")
        assertEquals(listOf("12" to false, "123" to true, "1234" to true), cvcs)

        // Expiry "MMYY" against May 2024: not before that month, month 1 to 12, four digits.
        assertEquals(
            listOf(false, true, true, false, false),
            listOf("0424", "0524", "0125", "1324", "052").map { validateCreditCardExpiry(5, 24, it) },
        )
    }

    @Test
    fun savedMethodsComeCardsFirstWithTheChosenOneTicked() {
        // Chosen expires in 2099 and expired in 2020, so only the second counts as expired.
        val payments = PaymentsGraph(rule)
        val account = createPaymentMethodSavableInstantBankTransferAccount(id = "ibt")
        val chosen = createPaymentMethodSavableCreditCard(id = "chosen", expirationMonth = 1, expirationYear = 2099)
        val expired = createPaymentMethodSavableCreditCard(id = "expired", expirationMonth = 1, expirationYear = 2020)
        // Only a Stripe credit-card provider is enabled for cleaning, so the add rows should offer
        // CREDIT_CARD alone.
        val stripe = payments.getConfigurationFor("""{"NYC":{"stripe":{"type":"credit_card","provider":"stripe","supported_features":["cleaning"]}}}""")

        // The methods are passed as bank account first, then the two cards, to show the mapper
        // reorders them.
        val items = payments.itemMapper.map(
            selectedPaymentMethod = SelectedPaymentMethod.ExistingPaymentMethod(chosen),
            isGooglePayAvailable = false,
            paymentMethods = listOf(account, chosen, expired),
            paymentMethodsAmounts = emptyList(),
            paymentProviderConfigurations = stripe,
        )

        // Dividers are left out so the indexes count only content rows.
        val rows = items.filterNot { it == PaymentMethodScreenItem.Divider }
        assertEquals(PaymentMethodScreenItem.SwipeablePaymentMethod::class, rows[0]::class)
        val first = rows[0] as PaymentMethodScreenItem.SwipeablePaymentMethod
        // The selected card comes first and carries the check icon.
        assertEquals(chosen as PaymentMethod to Icons.check, first.paymentMethod to first.selectionIcon)
        // The expired card gets its own row type right after the valid card.
        assertEquals(expired, (rows[1] as PaymentMethodScreenItem.ExpiredPaymentMethod).paymentMethod)
        // The bank account follows the cards and has no selection icon.
        assertEquals(account to null, (rows[2] as PaymentMethodScreenItem.SwipeablePaymentMethod).let { it.paymentMethod to it.selectionIcon })
        assertEquals(PaymentMethodScreenItem.AddPaymentMethodTitle, rows[3])
        assertEquals(
            listOf(PaymentMethodType.CREDIT_CARD),
            rows.filterIsInstance<PaymentMethodScreenItem.AddPaymentMethod>().map { it.paymentMethodType },
        )
    }

    @Test
    fun theProvidersAreThoseOfTheReservationsCity() {
        val payments = PaymentsGraph(rule)
        // IST has a provider that must be ignored. NYC has one cleaning provider and one bank
        // provider that supports only self_extension.
        val otherCity = """{"IST":{"iyzico":{"type":"credit_card","provider":"iyzico","supported_features":["cleaning"]}},
            "NYC":{"plaid":{"type":"instant_bank_transfer","provider":"stripe","supported_features":["cleaning","self_extension"]},
            "bank":{"type":"bank_transfer","provider":"bank","supported_features":["self_extension"]}}}"""

        val cleaning = payments.getConfigurationFor(otherCity)
        // Only the NYC entry that lists cleaning is left.
        assertEquals(listOf(PaymentProvider.STRIPE to PaymentMethodType.INSTANT_BANK_TRANSFER), cleaning.map { it.paymentProvider to it.paymentMethodType })
        // When the city has no entry the result is an empty list, because getOrThrow would have
        // failed the test on an error.
        assertTrue(payments.getConfigurationFor("""{"IST":{}}""").isEmpty())
    }

    @Test
    fun declineCodesBecomeTheirOwnMessagesAndUnknownOnesAGenericOne() {
        // Known decline codes map to their own enum value.
        val insufficient = StripeCardErrorMapper.fromKey("insufficient_funds")
        assertEquals(StripeCardError.INSUFFICIENT_FUNDS, insufficient)
        assertEquals(
            R.string.self_extension_stripe_card_insufficient_funds_error,
            StripePaymentError.CardError(insufficient).resources().message,
        )
        // An unlisted code and null both fall back to UNDEFINED.
        assertEquals(listOf(StripeCardError.UNDEFINED, StripeCardError.UNDEFINED), listOf("do_not_honor", null).map(StripeCardErrorMapper::fromKey))
        assertEquals(
            R.string.self_extension_stripe_card_undefined_error,
            StripePaymentError.CardError(StripeCardError.UNDEFINED).resources().message,
        )
        // A timeout hides the contact-us option.
        assertFalse(StripePaymentError.TimeOut.resources().isContactUsVisible)
    }

    /** The providers enabled for cleaning when the remote settings are [json]. */
    @Test
    fun theEmptyCardNumberFieldShowsWhatGoesInIt() {
        // Draws the input with empty state and checks that the number field, or any node under it,
        // shows the text "Card number".
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = CreditCardInputState("", false, "", false, "", false, "", true, 1, 0, CreditCardBrand.UNDEFINED)
        activity.setContent { BgTheme(darkTheme = false) { CreditCardInput(state, { _, _, _ -> }, { _, _ -> }, { _, _ -> }, {}) } }
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the ComposeView, whose first child is the root that
        // exposes the semantics owner.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // The unmerged tree keeps the tagged node separate from its parents.
        val field = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == CARD_INPUT_CARD_NUMBER_TAG }

        // Collects texts from the node and every descendant, since the label may sit on a child
        // node.
        fun SemanticsNode.texts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        // On failure the message lists every text that was found.
        assertTrue(field.texts().toString(), "Card number" in field.texts())
    }

    /**
     * Runs the real configuration use case against the graph's reservation getter and dispatchers,
     * with the providers JSON replaced.
     */
    private fun PaymentsGraph.getConfigurationFor(json: String) = runBlocking {
        // Delegates every other setting to the graph's remote configuration.
        val settings = object : RemoteConfiguration by remoteConfiguration {
            override val paymentProvidersConfigurations = json
        }
        // Invoked with Unit; a failed result throws and fails the test. The list is then narrowed
        // to the providers enabled for CLEANING.
        GetPaymentProviderConfigurationUseCaseImpl(dispatchers, account.getReservation, settings)(Unit)
            .getOrThrow().getEnabledConfigurations(ServiceType.CLEANING)
    }

    /** Shows the card input; the result types [text] into the field tagged with the given tag. */
    private fun cardInput(
        onNumber: (String, Boolean, CreditCardBrand) -> Unit,
        onCvc: (String, Boolean) -> Unit,
    ): (String, String) -> Unit {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = CreditCardInputState("", false, "", false, "", false, "", true, 1, 0, CreditCardBrand.UNDEFINED)
        // Only the number and CVC callbacks are recorded; the others do nothing.
        activity.setContent { BgTheme(darkTheme = false) { CreditCardInput(state, onNumber, { _, _ -> }, onCvc, {}) } }
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // The tagged node is looked up again on every call rather than kept.
        return { tag, text ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            // Idling lets recomposition and the field callbacks finish before the caller asserts.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
