/*
 * Drives a payment form screen: a LoadData intent fetches the form for a transaction and publishes
 * its URL and its success and failure paths into state. A later CompletePayment intent checks a
 * reached URL against those paths. The transaction id and the loaded form stay in fields between
 * the two intents, so completion does nothing until a load has succeeded. On success the
 * transaction is set to PROCESSING and PaymentFormCompleted is emitted; a failure path or a failed
 * load shows a Failed state with a string resource message.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel

import com.soldevik.logger.Logger
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.arch.UpdatePaymentTimelineTransactionStatusUseCase
import com.soldevik.paymenttimeline.models.PaymentStatus
import com.soldevik.paymenttimeline.paymentform.arch.GetPaymentFormUseCase
import com.soldevik.paymenttimeline.paymentform.models.PaymentForm
import com.soldevik.paymenttimeline.paymentform.ui.UrlToOverride
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class PaymentFormViewModel @Inject constructor(
    private val getPaymentFormUseCase: GetPaymentFormUseCase,
    private val updatePaymentTimelineTransactionStatusUseCase: UpdatePaymentTimelineTransactionStatusUseCase,
    private val logger: Logger,
) : BaseViewModel<PaymentFormState, PaymentFormIntent, PaymentFormUIEvent>() {
    private val tag = javaClass.simpleName

    /**
     * Set at the start of each load, before paymentForm, so this is non-null whenever paymentForm
     * is non-null.
     */
    private var transactionId: String? = null
    private var paymentForm: PaymentForm? = null

    /**
     * Starts in Loading with an empty URL and no overrides until a load publishes real values.
     */
    override fun initialState(): PaymentFormState {
        return PaymentFormState(
            url = "",
            urlsToOverride = setOf(),
            contentType = PaymentFormContentType.Loading
        )
    }

    override suspend fun handleIntent(intent: PaymentFormIntent) {
        return when (intent) {
            is LoadData -> handleLoadData(intent.transactionId)
            is CompletePayment -> handleCompletePayment(intent.url)
        }
    }

    private suspend fun handleLoadData(transactionId: String) {
        this.transactionId = transactionId

        // Resets to Loading first so a reload shows progress instead of the previous form or
        // failure.
        emitStateSafe { it.copy(contentType = PaymentFormContentType.Loading) }

        try {
            // getOrThrow turns a failed result into an exception, so every failure lands in the
            // catch below.
            val paymentForm =
                getPaymentFormUseCase(GetPaymentFormUseCase.Params(transactionId)).getOrThrow()
            this.paymentForm = paymentForm
            emitStateSafe {
                it.copy(
                    url = paymentForm.url,
                    urlsToOverride = setOf(
                        UrlToOverride.LastPathSegment(paymentForm.successfulPath),
                        UrlToOverride.LastPathSegment(paymentForm.failedPath)
                    ),
                    contentType = PaymentFormContentType.Data
                )
            }
        } catch (e: Exception) {
            // Any exception is logged and shown as the load-failure message, while paymentForm
            // keeps its previous value.
            logger.warning(tag, e)
            emitStateSafe {
                it.copy(
                    contentType = PaymentFormContentType.Failed(
                        message = R.string.payment_form_load_failure_decription
                    )
                )
            }
        }
    }

    private suspend fun handleCompletePayment(url: String) {
        // Ignored while no form has loaded.
        val paymentForm = this.paymentForm ?: return

        if (url.contains(paymentForm.successfulPath)) {
            handleSuccessfulPayment()
        } else if (url.contains(paymentForm.failedPath)) {
            handleFailedPayment()
        }
    }

    private fun handleFailedPayment() {
        emitStateSafe {
            it.copy(
                contentType = PaymentFormContentType.Failed(
                    message = R.string.payment_form_payment_failure_decription
                )
            )
        }
    }

    private suspend fun handleSuccessfulPayment() {
        try {
            val params = UpdatePaymentTimelineTransactionStatusUseCase.Params(
                transactionId = transactionId!!,
                status = PaymentStatus.PROCESSING
            )
            updatePaymentTimelineTransactionStatusUseCase(params)
        } catch (e: Exception) {
            logger.warning(tag, e)
        }
        emitPersistedUIEvent(PaymentFormCompleted)
    }
}
