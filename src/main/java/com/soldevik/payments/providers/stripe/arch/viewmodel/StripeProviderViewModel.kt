/*
 * Drives a single Stripe payment and reports its outcome to another screen. init blocks its caller
 * while it fetches the publishable key and provider configuration, checks that Stripe is enabled
 * for the service type, and sets up the gateway. A Pay intent reads the payment arguments from the
 * navigation cache, turns them into gateway parameters and starts the payment. Outcomes do not
 * come back as return values: the gateway's result flow, collected from construction on, maps each
 * one to a PaymentResult. That result is stored in the communicator under PaymentResultKey, and
 * then OnNavigateBack is emitted.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel

import androidx.lifecycle.viewModelScope

import com.soldevik.city.Country
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.navigation.cache.NavigationCache
import com.soldevik.payments.models.PaymentResult
import com.soldevik.payments.models.PaymentResultKey
import com.soldevik.payments.models.StripePaymentError
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.stripe.arch.GetStripePublishableKeyUseCase
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.GooglePayParams
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.PayWithNewCardParams
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.PayWithSavedCardParams
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.StripeGateway
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.StripePaymentParams
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.StripePaymentResult
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentNavArgs
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.InternalViewModelCommunicator

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StripeProviderViewModel(
    private val stripeGateway: StripeGateway,
    private val navigationCache: NavigationCache,
    private val internalViewModelCommunicator: InternalViewModelCommunicator,
    private val getStripePublishableKeyUseCase: GetStripePublishableKeyUseCase,
    private val getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase
) : BaseViewModel<Unit, StripeProviderIntent, StripeProviderUIEvent>() {

    private val tag = this::class.java.simpleName

    /**
     * Collection starts at construction and is cancelled with viewModelScope, so outcomes from pay
     * and from handleCardPaymentResult both reach onPaymentResult.
     */
    init {
        stripeGateway
            .result
            .onEach { onPaymentResult(it) }
            .launchIn(viewModelScope)
    }

    override suspend fun handleIntent(intent: StripeProviderIntent) {
        when (intent) {
            is Pay -> handlePay()
            is HandleCardPaymentResult -> handleCardPaymentResult(intent)
        }
    }

    /**
     * The state type is Unit, so there is nothing to set up.
     */
    override fun initialState() {}

    /**
     * Reports any exception that reaches here as an Undefined failure, so the screen still closes
     * with a failed result.
     */
    override fun onException(throwable: Throwable) {
        super.onException(throwable)
        onFailedPayment(StripePaymentError.Undefined)
    }

    /**
     * initializes stripe payment view model
     */
    fun init(serviceType: ServiceType, country: Country) = runBlocking {
        // Any failure aborts setup and is reported as an Undefined failure with navigation back.
        // This covers key lookup, config lookup, a disabled service type or gateway init.
        try {
            val publishableKey = getStripePublishableKeyUseCase(
                GetStripePublishableKeyUseCase.Params(
                    serviceType
                )
            ).getOrThrow().key

            val config = getPaymentProviderConfigurationUseCase(Unit).getOrThrow().stripe
            // If serviceType is missing from the configured list, error() throws
            // IllegalStateException, which the catch below handles.
            if (!config.serviceTypes.contains(serviceType)) {
                error("Stripe is not enabled for $serviceType")
            }
            stripeGateway.init(country, publishableKey, config.authenticationTimeout)
        } catch (ex: Exception) {
            // Only Exception is caught here; other Throwables propagate out of runBlocking.
            onFailedPayment(StripePaymentError.Undefined)
        }
    }

    private suspend fun handlePay() {
        // This is null when nothing was stored under the key, or after onCleared removed it.
        val navArgs = navigationCache.get(
            STRIPE_PAYMENT_NAV_KEY,
            StripePaymentNavArgs::class
        )

        if (navArgs == null) {
            // Leaves without writing a PaymentResult, unlike every outcome path below.
            emitPersistedUIEvent(OnNavigateBack)
            return
        }

        // Returns nothing useful; the outcome arrives later through stripeGateway.result.
        stripeGateway.pay(navArgs.paymentMethod.toPaymentParams())
    }

    /**
     * Every variant passes its clientSecret. A new card also passes its card details and saveCard
     * flag, a saved card passes cardId, and Google Pay passes only the secret.
     */
    private fun StripePaymentMethod.toPaymentParams(): StripePaymentParams {
        return when (this) {
            is StripePaymentMethod.AddCardAndPay -> {
                PayWithNewCardParams(
                    clientSecret,
                    number,
                    expMonth,
                    expYear,
                    cvc,
                    saveCard
                )
            }
            is StripePaymentMethod.PayWithSavedCard -> {
                PayWithSavedCardParams(
                    clientSecret,
                    cardId
                )
            }
            is StripePaymentMethod.PayWithGooglePay -> {
                GooglePayParams(
                    clientSecret
                )
            }
        }
    }

    private suspend fun handleCardPaymentResult(intent: HandleCardPaymentResult) {
        // data may be null and is forwarded unchanged.
        stripeGateway.handleCardPaymentResult(intent.requestCode, intent.data)
    }

    private fun onPaymentResult(stripePaymentResult: StripePaymentResult) {
        // Succeeded maps to Succeed and Canceled to Cancelled. TimedOut maps to Failed(TimeOut),
        // UnknownError to Failed(Undefined), and CardError to Failed(CardError(cause)).
        when (stripePaymentResult) {
            StripePaymentResult.Succeeded -> onSuccessfulPayment()
            StripePaymentResult.Canceled -> handleCancelFlow()
            StripePaymentResult.TimedOut -> onFailedPayment(StripePaymentError.TimeOut)
            StripePaymentResult.UnknownError -> onFailedPayment(StripePaymentError.Undefined)
            is StripePaymentResult.CardError -> {
                onFailedPayment(StripePaymentError.CardError(stripePaymentResult.cause))
            }
        }
    }

    private fun handleCancelFlow() {
        // The result is stored before navigation is requested, so it is in place when the previous
        // screen reads it.
        internalViewModelCommunicator[PaymentResultKey] = PaymentResult.Cancelled
        emitPersistedUIEvent(OnNavigateBack)
    }

    private fun onSuccessfulPayment() {
        // Every success is recorded with CREDIT_CARD as the method type.
        val succeedPayment = PaymentResult.Succeed(PaymentMethodType.CREDIT_CARD)
        internalViewModelCommunicator[PaymentResultKey] = succeedPayment
        emitPersistedUIEvent(OnNavigateBack)
    }

    private fun onFailedPayment(paymentError: StripePaymentError) {
        val failedPayment = PaymentResult.Failed(paymentError)
        internalViewModelCommunicator[PaymentResultKey] = failedPayment
        emitPersistedUIEvent(OnNavigateBack)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the cached payment arguments, so a later view model cannot read stale card data
        // or secrets.
        navigationCache.clear(STRIPE_PAYMENT_NAV_KEY)
    }
}
