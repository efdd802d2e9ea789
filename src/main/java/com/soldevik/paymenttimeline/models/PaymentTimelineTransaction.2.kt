package com.soldevik.paymenttimeline.models

/**
 * True only when more than one entry has type PAYMENT; DOWN_PAYMENT entries never count.
 */
internal fun List<PaymentTimelineTransaction>.hasMultipleInstallments() =
    filter {
        it.type == PaymentType.PAYMENT
    }.size > 1
