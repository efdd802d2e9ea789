/*
 * The services that can be charged: self extension and cleaning.
 */
package com.soldevik.payments.session.models

enum class ChargeableService {
    SELF_EXTENSION,
    CLEANING,
}
