/*
 * Builds ChargeRequest instances with fixed defaults, so callers override only the fields a given
 * case cares about.
 */
package com.soldevik.payments.charges.models

import com.soldevik.payments.providers.banktransfer.models.BankTransferPaymentKeys
import com.soldevik.payments.providers.banktransfer.models.createBankTransferPaymentKeys
import com.soldevik.payments.providers.iyzico.models.IyzicoPaymentKeys
import com.soldevik.payments.providers.iyzico.models.createIyzicoPaymentKeys
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.stripe.models.StripePaymentKeys
import com.soldevik.payments.providers.stripe.models.createStripePaymentKeys
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Every argument has a default: a fixed UTC timestamp, the SELF_EXTENSION type, placeholder
 * strings and keys from each provider's own fixture builder. The default request therefore carries
 * all three providers; pass null for a provider to build a request without it. The timestamp is
 * constant rather than read from the clock, so repeated calls get the same value.
 */
fun createChargeRequest(
    id: String = "id",
    createdAt: ZonedDateTime = ZonedDateTime.of(
        1989,
        1,
        23,
        0,
        0,
        0,
        0,
        ZoneId.of("UTC")
    ),
    type: ServiceType = ServiceType.SELF_EXTENSION,
    message: String = "message",
    stripe: StripePaymentKeys? = createStripePaymentKeys(),
    iyzico: IyzicoPaymentKeys? = createIyzicoPaymentKeys(),
    bankTransfer: BankTransferPaymentKeys? = createBankTransferPaymentKeys()
) = ChargeRequest(
    id = id,
    createdAt = createdAt,
    type = type,
    message = message,
    stripe = stripe,
    iyzico = iyzico,
    bankTransfer = bankTransfer
)
