/*
 * Groups payment statuses into sets used for status checks; UNDEFINED belongs to none of them.
 */
@file:JvmName("PaymentStatusKt")

package com.soldevik.paymenttimeline.models

import com.soldevik.paymenttimeline.models.PaymentStatus.CANCELLED
import com.soldevik.paymenttimeline.models.PaymentStatus.FAILED
import com.soldevik.paymenttimeline.models.PaymentStatus.NOT_PAID
import com.soldevik.paymenttimeline.models.PaymentStatus.PAID
import com.soldevik.paymenttimeline.models.PaymentStatus.PENDING_CONFIRMATION
import com.soldevik.paymenttimeline.models.PaymentStatus.PROCESSING

val COMPLETE_STATUSES: Set<PaymentStatus> = setOf(PAID)

val INCOMPLETE_STATUSES: Set<PaymentStatus> = setOf(
    NOT_PAID,
    FAILED,
    PROCESSING,
    PENDING_CONFIRMATION,
    CANCELLED
)

/**
 * Leaves NOT_PAID, FAILED and CANCELLED, since PROCESSING and PENDING_CONFIRMATION are subtracted
 * from the incomplete set.
 */
val INCOMPLETE_STATUSES_WITH_LABEL: Set<PaymentStatus> =
    INCOMPLETE_STATUSES - setOf(PROCESSING, PENDING_CONFIRMATION)

/**
 * Both payable statuses are also members of INCOMPLETE_STATUSES.
 */
val PAYABLE_STATUSES: Set<PaymentStatus> = setOf(
    NOT_PAID,
    FAILED
)
