/*
 * Flow use case without parameters, emitting a PaymentTimeline or null.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.paymenttimeline.models.PaymentTimeline

interface ObservePaymentTimelineUseCase : FlowUseCase<PaymentTimeline?, Unit>
