/*
 * Request body for creating a charge; the class and its fields are open so subclasses can override
 * them.
 */
package com.soldevik.payments.charges.arch.remote

open class CreateChargeRequestPayload(
  open val reservationId: String,
  open val type: String,
  open val payment: PaymentPayload
)
