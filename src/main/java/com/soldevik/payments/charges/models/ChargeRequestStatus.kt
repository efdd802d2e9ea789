/*
 * Lists charge request states, each paired with its lowercase wire string.
 */
package com.soldevik.payments.charges.models

enum class ChargeRequestStatus(val rawValue: String) {

    PENDING("pending"),
    COMPLETED("completed"),
    CANCELLED("cancelled"),
    EXPIRED("expired"),
    FAILED("failed")
}
