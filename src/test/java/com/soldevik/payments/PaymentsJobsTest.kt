/*
 * Runs the payment jobs through the classes the payment DI modules build: listing, choosing and
 * deleting saved methods, adding a card, the Stripe, Plaid and Iyzico provider view models, and
 * charge requests. Each test gets its own PaymentsGraph. Provider SDKs are replaced at the gateway
 * by recorders that capture what a view model hands them and let the test emit outcomes. Outcomes
 * are read from the shared communicator by key, or from a view model's one-time events, each
 * within 20 seconds.
 */
package com.soldevik.payments

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.stripe.android.PaymentConfiguration
import com.soldevik.city.Country
import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.paymentproviders.PlaidModule
import com.soldevik.guestapp.di.paymentproviders.StripeGatewayModule
import com.soldevik.guestapp.di.paymentproviders.StripeModule
import com.soldevik.guestapp.start.DeviceKeyStore
import com.soldevik.login.BackendRule
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.payments.arch.viewmodel.AddCard
import com.soldevik.payments.arch.viewmodel.AddCardViewModel
import com.soldevik.payments.arch.viewmodel.ChangeCVV
import com.soldevik.payments.arch.viewmodel.ChangeCreditCard
import com.soldevik.payments.arch.viewmodel.ChangeExpiry
import com.soldevik.payments.charges.arch.remote.CreateChargeRequestPayload
import com.soldevik.payments.charges.arch.remote.PaymentPayload
import com.soldevik.payments.charges.models.ChargeRequestMapper
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.SelectedPaymentMethod
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCase
import com.soldevik.payments.methods.arch.viewmodel.AddPlaidAccount
import com.soldevik.payments.methods.arch.viewmodel.ClickPaymentMethod
import com.soldevik.payments.methods.arch.viewmodel.ConfirmDelete
import com.soldevik.payments.methods.arch.viewmodel.DeletePaymentMethod
import com.soldevik.payments.methods.arch.viewmodel.LoadData
import com.soldevik.payments.methods.arch.viewmodel.NavigateBack
import com.soldevik.payments.methods.arch.viewmodel.PAYMENT_METHODS_NAV_KEY
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodDialog
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodsNavArgs
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodsResult
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodsViewModel
import com.soldevik.payments.methods.arch.viewmodel.SelectedPaymentMethodKey
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem
import com.soldevik.payments.models.AddPaymentMethodFailureCause
import com.soldevik.payments.models.AddPaymentMethodResult
import com.soldevik.payments.models.AddPaymentMethodResultKey
import com.soldevik.payments.models.NewPaymentMethod
import com.soldevik.payments.models.PaymentResult
import com.soldevik.payments.models.PaymentResultKey
import com.soldevik.payments.models.StripePaymentError
import com.soldevik.payments.providers.iyzico.arch.viewmodel.IyzicoProviderViewModel
import com.soldevik.payments.providers.iyzico.arch.viewmodel.ProcessFailedPayment
import com.soldevik.payments.providers.iyzico.arch.viewmodel.ProcessSuccessfulPayment
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.plaid.arch.CreatePlaidAccountUseCase
import com.soldevik.payments.providers.plaid.arch.viewmodel.AddPaymentMethod
import com.soldevik.payments.providers.plaid.arch.viewmodel.Pay as PayWithPlaid
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidGateway
import com.soldevik.payments.providers.plaid.models.PlaidLinkResult
import com.soldevik.payments.providers.stripe.arch.viewmodel.Pay
import com.soldevik.payments.providers.stripe.arch.viewmodel.STRIPE_PAYMENT_NAV_KEY
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.GooglePayParams
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.PayWithSavedCardParams
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.StripeGateway
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.StripePaymentParams
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.StripePaymentResult
import com.soldevik.payments.providers.stripe.models.StripeCardError
import com.soldevik.payments.providers.stripe.models.StripeCardErrorMapper
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentNavArgs
import com.soldevik.payments.session.models.IyzicoPaymentSession
import com.soldevik.payments.session.models.PaymentSessionMapperImpl
import com.soldevik.payments.session.models.StripePaymentSession
import com.soldevik.viewmodel.BaseViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The payment jobs, through the classes the payment DI modules build, against the backend stand-in. */
@RunWith(DeviceKeyStore.Runner::class)
class PaymentsJobsTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own rule and, through the lazy
     * graph, its own sign-in.
     */
    @get:Rule val rule = BackendRule()

    /**
     * Lazy, so the graph, which signs in when built, is created inside the test after the rule's
     * setup.
     */
    private val payments by lazy { PaymentsGraph(rule) }

    init {
        // Unconfined Main runs view-model work in the caller until its first suspension, so
        // intents start taking effect before processIntent returns.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun savedMethodsAreListedChosenAndDeleted() = runBlocking {
        val cardFee = PaymentMethodAmount(PaymentMethodType.CREDIT_CARD, BigDecimal.ONE, BigDecimal("2.5"), BigDecimal.TEN)
        // The methods view model's arguments are written to the navigation cache before the view
        // model is built.
        payments.navigationCache.putEncrypted(PAYMENT_METHODS_NAV_KEY, PaymentMethodsNavArgs(ServiceType.CLEANING, false, null, listOf(cardFee)))
        val viewModel = methodsViewModel()
        viewModel.processIntent(LoadData)

        val items = withTimeout(20_000) { viewModel.state.first { !it.isLoading } }.items
        // The first item must be the swipeable saved card. Either cast fails the test otherwise.
        val card = (items[0] as PaymentMethodScreenItem.SwipeablePaymentMethod).paymentMethod as PaymentMethod.Savable.CreditCard
        assertEquals("pm-1" to "4242", card.id to card.last4)
        assertEquals(
            listOf(PaymentMethodType.CREDIT_CARD, PaymentMethodType.INSTANT_BANK_TRANSFER),
            items.filterIsInstance<PaymentMethodScreenItem.AddPaymentMethod>().map { it.paymentMethodType },
        )

        // Choosing a saved card sends NavigateBack and posts the choice on the communicator under
        // SelectedPaymentMethodKey.
        viewModel.processIntent(ClickPaymentMethod(card))
        assertEquals(NavigateBack, nextEvent(viewModel))
        val chosen = withTimeout(20_000) { payments.communicator.observe<PaymentMethodsResult>(SelectedPaymentMethodKey).first() }
        assertEquals(SelectedPaymentMethod.ExistingPaymentMethod(card), chosen.selectedPaymentMethod)

        viewModel.processIntent(DeletePaymentMethod(card))
        // Deleting first opens the confirmation dialog, and the dialog closes once ConfirmDelete
        // is handled.
        withTimeout(20_000) { viewModel.state.first { it.dialog == PaymentMethodDialog.CONFIRM_DELETION } }
        viewModel.processIntent(ConfirmDelete)
        withTimeout(20_000) { viewModel.state.first { it.dialog == null } }
        // Lists the methods again until no card remains, because the deletion need not be visible
        // at the moment the dialog closes. The timeout bounds the loop.
        val remaining = withTimeout(20_000) {
            var methods: List<PaymentMethod>
            do methods = payments.getMethods(GetPaymentMethodsUseCase.Params(ServiceType.CLEANING)).getOrThrow()
            while (methods.any { it is PaymentMethod.Savable.CreditCard })
            methods
        }
        // No savable method of any kind may remain, not only no card.
        assertTrue(remaining.none { it is PaymentMethod.Savable })
    }

    @Test
    fun aReauthenticationCancelledInPlaidListsTheMethodsAgain() = runBlocking {
        payments.createPlaidAccount(CreatePlaidAccountUseCase.Params("acc-1234", "public-sandbox"))
        val cardFee = PaymentMethodAmount(PaymentMethodType.CREDIT_CARD, BigDecimal.ONE, BigDecimal("2.5"), BigDecimal.TEN)
        // Same arguments as the previous test except the second flag. With it set, LoadData sends
        // AddPlaidAccount first.
        payments.navigationCache.putEncrypted(PAYMENT_METHODS_NAV_KEY, PaymentMethodsNavArgs(ServiceType.CLEANING, true, null, listOf(cardFee)))
        val viewModel = methodsViewModel()
        viewModel.processIntent(LoadData)
        assertEquals(AddPlaidAccount, nextEvent(viewModel))

        // Posting Cancelled as the add-method result makes the view model finish loading the list,
        // read below.
        payments.communicator[AddPaymentMethodResultKey] = AddPaymentMethodResult.Cancelled
        val items = withTimeout(20_000) { viewModel.state.first { !it.isLoading } }.items
        assertTrue(items.none { (it as? PaymentMethodScreenItem.SwipeablePaymentMethod)?.paymentMethod is PaymentMethod.Savable.InstantBankTransferAccount })
    }

    @Test
    fun aCardIsAddedAndHandedBackUnsaved() = runBlocking {
        val viewModel = AddCardViewModel(ClockModule.provideCurrentLocalDateProvider(), payments.communicator, payments.analytics)
        viewModel.processIntent(com.soldevik.payments.arch.viewmodel.LoadData(PaymentProvider.STRIPE))
        viewModel.processIntent(ChangeCreditCard("4242424242424242", true, CreditCardBrand.VISA))
        // "1230" is read as month 12 and year 30, as in the expected card below.
        viewModel.processIntent(ChangeExpiry("1230", true))
        viewModel.processIntent(ChangeCVV("123", true))
        viewModel.processIntent(AddCard)

        // The new card comes back through the communicator with its full number and CVV, rather
        // than as a saved method.
        val result = withTimeout(20_000) { payments.communicator.observe<AddPaymentMethodResult>(AddPaymentMethodResultKey).first() }
        val card = NewPaymentMethod.CreditCard("4242424242424242", 12, 30, "123", null, PaymentProvider.STRIPE, true, CreditCardBrand.VISA)
        assertEquals(AddPaymentMethodResult.Succeed(card), result)
        assertEquals(com.soldevik.payments.arch.viewmodel.OnNavigateBack, nextEvent(viewModel))
    }

    @Test
    fun aCardPaymentGetsTheCitysKeyAndADeclineComesBackAsACardError() = runBlocking {
        // Creates a Stripe charge and takes its client secret, which the payment nav arguments
        // carry.
        val secret = payments.charges.createChargeRequest(charge("stripe")).let { (it as com.soldevik.httpclient.ApiResult.ApiSuccess).data }
            .stripe!!.clientSecret
        payments.navigationCache.put(STRIPE_PAYMENT_NAV_KEY, StripePaymentNavArgs(StripePaymentMethod.PayWithSavedCard(secret, "card-1")))
        val gateway = RecordingStripeGateway()
        val viewModel = StripeModule.provideStripeProviderViewModel(
            gateway, payments.navigationCache, payments.communicator, payments.getStripeKey, payments.getConfiguration,
        )

        viewModel.init(ServiceType.CLEANING, Country.USA)
        // init fetched the city's publishable key and handed it to the gateway with the country
        // and a timeout of 5.
        assertEquals(Triple(Country.USA, "pk_test_standin", 5), gateway.initialised)
        viewModel.processIntent(Pay)
        // payments replays its last value, so the params are read even though pay() ran before
        // first() subscribed.
        assertEquals(PayWithSavedCardParams(secret, "card-1"), withTimeout(20_000) { gateway.payments.first() })

        // result has no replay or buffer, so this value reaches only a collector already present,
        // here the view model.
        gateway.result.emit(StripePaymentResult.CardError(StripeCardErrorMapper.fromKey("insufficient_funds")))
        val result = withTimeout(20_000) { payments.communicator.observe<PaymentResult>(PaymentResultKey).first() }
        assertEquals(PaymentResult.Failed(StripePaymentError.CardError(StripeCardError.INSUFFICIENT_FUNDS)), result)

        // The screen's gateway hands the key to Stripe's SDK; Google Pay is never ready here, so it takes no payment.
        val screen = PayingFragment { fragment ->
            StripeGatewayModule.provideStripeGateway(payments.app, fragment, payments.account.settings, payments.account.logger)
                .apply { init(Country.USA, gateway.initialised!!.second, 5) }
        }
        // commitNow runs the fragment's onCreate before returning, so screen.gateway is built and
        // initialised when the next line runs.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(screen, "stripe").commitNow()
        // The real gateway's init left the key in Stripe's PaymentConfiguration for the app.
        assertEquals("pk_test_standin", PaymentConfiguration.getInstance(payments.app).publishableKey)
        screen.gateway.pay(GooglePayParams(secret))
        // Runs pending main-looper work, so anything the gateway posted happens before its result
        // is awaited.
        shadowOf(Looper.getMainLooper()).idle()
        // No result within one second means no payment was taken.
        assertNull(withTimeoutOrNull(1_000) { screen.gateway.result.first() })
    }

    @Test
    fun aBankAccountIsLinkedWithPlaidOnceOnly() = runBlocking {
        val gateway = RecordingPlaidGateway()
        val viewModel = PlaidModule.providePlaidProviderViewModel(
            payments.account.logger, payments.communicator, payments.getPlaidLinkToken, payments.createPlaidAccount, gateway,
        )
        // Adding a method fetches a Plaid link token and opens the gateway with it.
        viewModel.processIntent(AddPaymentMethod)
        assertTrue(withTimeout(20_000) { gateway.tokens.first() }.startsWith("link-sandbox-"))

        gateway.linkFlow.emit(PlaidLinkResult.Success("acc-6789", "public-sandbox"))
        assertEquals(AddPaymentMethodResult.Succeed(NewPaymentMethod.PlaidAccount), nextAddResult())
        // The linked account is now the only instant bank transfer account listed.
        val account = payments.getMethods(GetPaymentMethodsUseCase.Params(ServiceType.CLEANING)).getOrThrow()
            .filterIsInstance<PaymentMethod.Savable.InstantBankTransferAccount>().single()
        assertEquals("acc-6789", account.accountId)

        // Linking the same account a second time is reported as already linked.
        gateway.linkFlow.emit(PlaidLinkResult.Success("acc-6789", "public-sandbox"))
        assertEquals(AddPaymentMethodResult.Failed(AddPaymentMethodFailureCause.Plaid.AccountAlreadyLinked), nextAddResult())
    }

    @Test
    fun aLinkedAccountPaysAndGoesBack() = runBlocking {
        val viewModel = PlaidModule.providePlaidProviderViewModel(
            payments.account.logger, payments.communicator, payments.getPlaidLinkToken, payments.createPlaidAccount,
            RecordingPlaidGateway(),
        )
        // The test emits nothing to the gateway here. The result and the back event both come from
        // the view model.
        viewModel.processIntent(PayWithPlaid)

        val result = withTimeout(20_000) { payments.communicator.observe<PaymentResult>(PaymentResultKey).first() }
        assertEquals(PaymentResult.Succeed(PaymentMethodType.INSTANT_BANK_TRANSFER), result)
        assertEquals(com.soldevik.payments.providers.plaid.arch.viewmodel.OnNavigateBack, nextEvent(viewModel))
    }

    @Test
    fun anIyzicoPaymentOpensTheChargesLinksAndEndsOnTheFirstOutcome() = runBlocking {
        // Creates an Iyzico charge and maps the response to a charge request. The cast fails the
        // test on any other ApiResult.
        val charge = ChargeRequestMapper().toChargeRequest(
            (payments.charges.createChargeRequest(charge("iyzico")) as com.soldevik.httpclient.ApiResult.ApiSuccess).data,
        )
        val session = PaymentSessionMapperImpl().map(charge.id, PaymentMethodType.CREDIT_CARD, PaymentProvider.IYZICO, charge)
        assertTrue((session as IyzicoPaymentSession).iyzicoLinks.failureUrl.endsWith("/iyzico/${charge.id}/failure"))

        val viewModel = IyzicoProviderViewModel(payments.communicator)
        // Failure is sent before success, and the result read first is that failure.
        viewModel.processIntent(ProcessFailedPayment)
        viewModel.processIntent(ProcessSuccessfulPayment)

        val result = withTimeout(20_000) { payments.communicator.observe<PaymentResult>(PaymentResultKey).first() }
        assertEquals(PaymentResult.Failed(com.soldevik.payments.models.IyzicoPaymentError.Undefined), result)
    }

    @Test
    fun chargeRequestsAreCreatedListedAndDeleted() = runBlocking {
        // Every ApiResult is cast to ApiSuccess, so a failed call fails the test with
        // ClassCastException.
        val created = (payments.charges.createChargeRequest(charge("stripe")) as com.soldevik.httpclient.ApiResult.ApiSuccess).data
        val charge = ChargeRequestMapper().toChargeRequest(created)
        assertEquals(ServiceType.CLEANING, charge.type)
        val session = PaymentSessionMapperImpl().map(charge.id, PaymentMethodType.CREDIT_CARD, PaymentProvider.STRIPE, charge)
        // The session's client secret comes from the created charge and embeds the charge's id.
        assertEquals(StripePaymentSession(charge.id, "pi_${charge.id}_secret_standin"), session)

        val listed = (payments.charges.getChargeRequests("res-1001", null) as com.soldevik.httpclient.ApiResult.ApiSuccess).data
        // Exactly one charge is listed for res-1001, the one just created, and the list is empty
        // after the delete.
        assertEquals(listOf(charge.id), listed.map { it.id })
        payments.charges.deleteChargeRequest("res-1001", charge.id)
        assertEquals(0, (payments.charges.getChargeRequests("res-1001", null) as com.soldevik.httpclient.ApiResult.ApiSuccess).data.size)
    }

    /**
     * A cleaning charge for res-1001 paid by credit card through the named provider.
     */
    private fun charge(provider: String) = ChargePayload(
        "res-1001", ServiceType.CLEANING.rawValue,
        PaymentPayload("credit_card", provider, BigDecimal.ONE, BigDecimal.ZERO, BigDecimal("40"), null),
    )

    /**
     * A fresh methods view model over the graph's parts. Sharing payments.communicator lets the
     * test read what it posts.
     */
    private fun methodsViewModel() = PaymentMethodsViewModel(
        payments.communicator, payments.getMethods, payments.getConfiguration, payments.deleteMethod, payments.itemMapper,
        payments.navigationCache, payments.analytics, payments.googlePay, payments.account.logger,
    )

    private suspend fun nextAddResult() =
        withTimeout(20_000) { payments.communicator.observe<AddPaymentMethodResult>(AddPaymentMethodResultKey).first() }

    /**
     * Entries whose contentIfNotHandled is null are skipped. If nothing arrives within 20 seconds,
     * the test fails.
     */
    private suspend fun <E : Any> nextEvent(viewModel: BaseViewModel<*, *, E>): E =
        withTimeout(20_000) { viewModel.persistedUiEvents.mapNotNull { it.contentIfNotHandled }.first() }

    /** A service's charge payload, as the cleaning flow subclasses it. */
    @JsonClass(generateAdapter = true)
    class ChargePayload(reservationId: String, type: String, payment: PaymentPayload) :
        CreateChargeRequestPayload(reservationId, type, payment)

    /** Builds its gateway when created, as StripePaymentFragment does. */
    class PayingFragment(private val build: (Fragment) -> StripeGateway) : Fragment() {
        /**
         * Assigned in onCreate. Reading it before the fragment is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var gateway: StripeGateway
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Hands the fragment itself to the builder, which needs it to make the gateway.
            gateway = build(this)
        }
    }

    /** Stands in for Stripe's SDK at the gateway: records what the view model hands it. */
    private class RecordingStripeGateway : StripeGateway {
        /**
         * Null until the view model calls init, then the country, key and timeout it was given.
         */
        var initialised: Triple<Country, String, Int>? = null
        /**
         * Replay 1 lets tryEmit keep the last params even with no collector yet, so a test can
         * read them after pay().
         */
        val payments = MutableSharedFlow<StripePaymentParams>(replay = 1)
        /**
         * No replay or buffer, so a test's emit reaches only collectors already present.
         */
        override val result = MutableSharedFlow<StripePaymentResult>()
        override fun init(country: Country, publishableKey: String, timeout: Int) {
            initialised = Triple(country, publishableKey, timeout)
        }
        override fun pay(paymentParams: StripePaymentParams) {
            payments.tryEmit(paymentParams)
        }
        /**
         * Ignores activity results. Tests deliver outcomes through result instead.
         */
        override fun handleCardPaymentResult(requestCode: Int, data: Intent?) = Unit
    }

    /** Stands in for Plaid Link at the gateway: records the link tokens it is opened with. */
    private class RecordingPlaidGateway : PlaidGateway {
        /**
         * Replay 1, so a token opened before the test subscribes is still read.
         */
        val tokens = MutableSharedFlow<String>(replay = 1)
        /**
         * No replay, so link outcomes the test emits reach the view model only while it is
         * collecting.
         */
        override val linkFlow = MutableSharedFlow<PlaidLinkResult>()
        override fun openPlaid(token: String) {
            tokens.tryEmit(token)
        }
    }
}

/** Writes [PaymentsJobsTest.ChargePayload] for Moshi, as a generated adapter would. */
class PaymentsJobsTest_ChargePayloadJsonAdapter(private val moshi: Moshi) : JsonAdapter<PaymentsJobsTest.ChargePayload>() {
    override fun fromJson(reader: JsonReader): PaymentsJobsTest.ChargePayload = throw UnsupportedOperationException()

    /**
     * value!! makes a null payload throw. The fields are written in the order reservationId, type,
     * payment, and payment is written by Moshi's own adapter for PaymentPayload.
     */
    override fun toJson(writer: JsonWriter, value: PaymentsJobsTest.ChargePayload?) {
        writer.beginObject().name("reservationId").value(value!!.reservationId).name("type").value(value.type).name("payment")
        moshi.adapter(PaymentPayload::class.java).toJson(writer, value.payment)
        writer.endObject()
    }
}
