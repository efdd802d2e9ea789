/*
 * Runs card and Google Pay payments through the Stripe Android SDK for one fragment and publishes
 * each outcome as a flow. init must run before pay or handleCardPaymentResult, because it sets the
 * global 3DS2 and publishable-key configuration, creates the Stripe client and builds a
 * GooglePayLauncher whose callbacks feed back into this class. A card payment is confirmed at
 * once, and the host then passes the activity result to handleCardPaymentResult for mapping. A
 * Google Pay payment is held as a pending client secret, and two observable properties present it
 * as soon as the launcher reports it is ready, whichever of the two arrives second. Every outcome
 * is written to one shared state flow.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel.gateway

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.stripe.android.core.exception.StripeException
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.city.Country
import com.soldevik.logger.Logger
import com.soldevik.payments.R
import com.soldevik.payments.methods.ui.items.PaymentMethodsItemMapper
import com.soldevik.payments.providers.googlepay.toGooglePayEnvironment
import com.soldevik.payments.providers.stripe.models.StripeCardErrorMapper
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

internal class StripeGatewayImpl(
    private val application: Application,
    private val fragment: Fragment,
    private val buildConfigProvider: BuildConfigProvider,
    private val logger: Logger
) : StripeGateway {

    private lateinit var stripe: Stripe
    private lateinit var googlePayLauncher: GooglePayLauncher
    private val tag: String = PaymentMethodsItemMapper::class.java.simpleName
    /**
     * Starts as null so that collectors of result see nothing until the first outcome. Because a
     * StateFlow drops values equal to the current one, a second identical object outcome, such as
     * Canceled twice in a row, is not emitted again.
     */
    private val _result: MutableStateFlow<StripePaymentResult?> = MutableStateFlow(value = null)

    override val result: Flow<StripePaymentResult>
        get() = _result.filterNotNull()

    /**
     * Stays null until the launcher's ready callback fires, and each assignment re-runs the
     * pending check with the secret stored now.
     */
    private var isGooglePayReady: Boolean? by Delegates.observable(initialValue = null) { _, _, newValue ->
        processPendingPaymentWithGooglePay(isGooglePayReady = newValue, clientSecret = pendingGooglePayClientSecret)
    }

    /**
     * Set by pay and cleared after presenting, and both writes re-run the pending check. A blank
     * value means no Google Pay payment is waiting.
     */
    private var pendingGooglePayClientSecret: String by Delegates.observable(initialValue = "") { _, _, newValue ->
        processPendingPaymentWithGooglePay(isGooglePayReady = isGooglePayReady, clientSecret = newValue)
    }

    override fun init(
        country: Country,
        publishableKey: String,
        timeout: Int
    ) {
        val paymentAuthConfig = PaymentAuthConfig.Stripe3ds2Config.Builder()
            .setTimeout(timeout)
            .build()

        val paymentAuthConfigBuilder = PaymentAuthConfig.Builder().set3ds2Config(paymentAuthConfig)
        // Global SDK configuration is set before the Stripe client below is created.
        PaymentAuthConfig.init(paymentAuthConfigBuilder.build())
        PaymentConfiguration.init(application, publishableKey)

        stripe = Stripe(application, publishableKey)

        // The Google Pay environment is read from a build-config string rather than fixed in code.
        val googlePayEnvironment = buildConfigProvider.get(BuildConfigStringFieldKey.GooglePayEnvironment).toGooglePayEnvironment()
        val googlePayConfig = GooglePayLauncher.Config(
            environment = googlePayEnvironment,
            merchantCountryCode = country.iso3166alpha2,
            merchantName = application.getString(R.string.payments_google_pay_merchant_name),
            existingPaymentMethodRequired = false
        )

        googlePayLauncher = GooglePayLauncher(
            fragment = fragment,
            config = googlePayConfig,
            readyCallback = { isReady -> isGooglePayReady = isReady },
            resultCallback = ::handleGooglePayResult
        )
    }

    override fun pay(paymentParams: StripePaymentParams) {
        // A card payment starts right away. A Google Pay payment only stores its secret and waits
        // until readiness is true.
        when (paymentParams) {
            is CardPaymentParams ->
                stripe.confirmPayment(
                    fragment = fragment,
                    confirmPaymentIntentParams = paymentParams.toConfirmPaymentIntentParams()
                )
            is GooglePayParams ->
                pendingGooglePayClientSecret = paymentParams.clientSecret
        }
    }

    /**
     * Expects the activity result produced by the confirmPayment flow. The handler maps it into
     * _result.
     */
    override fun handleCardPaymentResult(requestCode: Int, data: Intent?) {
        stripe.onPaymentResult(
            requestCode = requestCode,
            data = data,
            callback = StripeCardPaymentResultHandler()
        )
    }

    // Presents Google Pay only once it is ready and a payment is waiting for it.
    private fun processPendingPaymentWithGooglePay(isGooglePayReady: Boolean?, clientSecret: String) {
        logger.info(tag, "Attempted to process Google Pay payment")

        // While readiness is still null, nothing happens and the secret stays queued until the
        // callback sets it.
        isGooglePayReady?.let { isReady ->
            logger.info(tag, "Google Pay was ready")

            when (isReady && clientSecret.isNotBlank()) {
                true -> {
                    logger.info(tag, "Pending Google Pay payment exists")
                    googlePayLauncher.presentForPaymentIntent(clientSecret)
                    // Clearing the secret re-enters this method through the observer, which finds
                    // a blank secret and stops, so a secret is presented once. If readiness is
                    // false, the secret simply stays stored.
                    pendingGooglePayClientSecret = ""
                    logger.info(tag, "Processed pending Google Pay payment")
                }
                false -> Unit
            }
        }
    }

    private fun handleGooglePayResult(result: GooglePayLauncher.Result) {
        logger.info(tag, "Google Pay result: $result")
        // Completed becomes Succeeded and Canceled stays Canceled. Failed is mapped by the type of
        // its error.
        _result.value = when (result) {
            is GooglePayLauncher.Result.Completed -> StripePaymentResult.Succeeded
            is GooglePayLauncher.Result.Canceled -> StripePaymentResult.Canceled
            is GooglePayLauncher.Result.Failed -> result.error.toStripePaymentResult()
        }
    }

    private fun CardPaymentParams.toConfirmPaymentIntentParams(): ConfirmPaymentIntentParams =
        when (this) {
            is PayWithNewCardParams -> ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                paymentMethodCreateParams = PaymentMethodCreateParams.createCard(
                    cardParams = CardParams(
                        number = number,
                        expMonth = expMonth,
                        expYear = expYear,
                        cvc = cvc
                    )
                ),
                clientSecret = clientSecret,
                setupFutureUsage = saveCard.takeIf { save -> save }?.let { ConfirmPaymentIntentParams.SetupFutureUsage.OnSession }
            )
            is PayWithSavedCardParams -> ConfirmPaymentIntentParams.createWithPaymentMethodId(
                paymentMethodId = cardId,
                clientSecret = clientSecret
            )
        }

    private fun Throwable.toStripePaymentResult(): StripePaymentResult =
        when (this) {
            is StripeException -> StripePaymentResult.CardError(cause = StripeCardErrorMapper.fromKey(key = stripeError?.declineCode))
            else -> StripePaymentResult.UnknownError
        }

    private inner class StripeCardPaymentResultHandler : ApiResultCallback<PaymentIntentResult> {

        override fun onError(e: Exception) {
            logger.error(tag, "Failed to handle card payment: $e")
            _result.value = e.toStripePaymentResult()
        }

        override fun onSuccess(result: PaymentIntentResult) {
            logger.info(tag, "Card payment result: $result")
            // Any outcome other than these three becomes UnknownError.
            _result.value = when (result.outcome) {
                StripeIntentResult.Outcome.SUCCEEDED -> StripePaymentResult.Succeeded
                StripeIntentResult.Outcome.CANCELED -> StripePaymentResult.Canceled
                StripeIntentResult.Outcome.TIMEDOUT -> StripePaymentResult.TimedOut
                else -> StripePaymentResult.UnknownError
            }
        }
    }
}
