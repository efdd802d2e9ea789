/*
 * Contract for observing the list of payment timeline transactions; it takes no parameters.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.paymenttimeline.models.PaymentTimelineTransaction

interface ObservePaymentTimelineTransactionsUseCase : FlowUseCase<List<PaymentTimelineTransaction>, Unit>
