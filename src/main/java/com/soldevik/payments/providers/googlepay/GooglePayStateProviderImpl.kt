package com.soldevik.payments.providers.googlepay

import android.app.Application
import android.content.Context
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.configuration.RemoteConfiguration
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class GooglePayStateProviderImpl(
    private val application: Application,
    private val remoteConfiguration: RemoteConfiguration,
    private val buildConfigProvider: BuildConfigProvider
) : GooglePayStateProvider {

    private val tag = this.javaClass.simpleName
    /**
     * This stays false until isReadyToPay succeeds with true. A failed or still-pending check
     * leaves it false.
     */
    private var isGooglePayReady: Boolean = false

    /**
     * The readiness request is built on apiVersion 2, apiVersionMinor 0.
     */
    private val baseRequest = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    private val allowedCardNetworks = JSONArray(
        listOf(
            "AMEX",
            "DISCOVER",
            "INTERAC",
            "JCB",
            "MASTERCARD",
            "VISA"
        )
    )

    private val allowedCardAuthMethods = JSONArray(
        listOf(
            "PAN_ONLY",
            "CRYPTOGRAM_3DS"
        )
    )

    /**
     * This method also asks for a full billing address, not only the card networks and auth
     * methods.
     */
    private fun baseCardPaymentMethod(): JSONObject {
        return JSONObject()
            .put("type", "CARD")
            .put(
                "parameters",
                JSONObject()
                    .put("allowedAuthMethods", allowedCardAuthMethods)
                    .put("allowedCardNetworks", allowedCardNetworks)
                    .put("billingAddressRequired", true)
                    .put(
                        "billingAddressParameters",
                        JSONObject().put("format", "FULL")
                    )
            )
    }

    // Create the Google Pay payments client instance
    fun createPaymentsClient(context: Context): PaymentsClient {
        // The environment comes from build config through the Stripe mapping, so an unknown value
        // throws here.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(buildConfigProvider.get(BuildConfigStringFieldKey.GooglePayEnvironment).toGooglePayEnvironment().asWalletConstant())
            .build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    // Describe your app's support for the Google Pay payment methods
    // This app only needs to know if the device supports Google Pay
    fun isReadyToPayRequest(): JSONObject? {
        // This returns null when assembling the JSON throws JSONException.
        return try {
            baseRequest
                .put(
                    "allowedPaymentMethods",
                    JSONArray().put(baseCardPaymentMethod()))
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * The device check and the remote flag must both be true; either one alone turns Google Pay
     * off.
     */
    override fun isReady(): Boolean {
        return isGooglePayReady && remoteConfiguration.isGooglePayEnabled
    }

    // Query the Google Pay API
    // Use the isReadyToPay method on the client to determine whether Google Pay can be
    // used with allowed payment methods
    override suspend fun init() {

        // Construct the IsReadyToPayRequest object from JSON
        val isReadyToPayRequest = IsReadyToPayRequest.fromJson(isReadyToPayRequest().toString())

        // Construct the PaymentsClient
        val paymentsClient = createPaymentsClient(application)

        // init() suspends until the task completes, so isGooglePayReady is updated before it
        // returns.
        suspendCoroutine<Unit> { continuation ->
            paymentsClient.isReadyToPay(isReadyToPayRequest).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    isGooglePayReady = task.result == true
                }
                continuation.resume(Unit)
            }
        }
    }
}
