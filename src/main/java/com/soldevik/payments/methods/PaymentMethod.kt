/*
 * Models the payment methods a provider can return as a sealed hierarchy that Moshi reads and
 * writes polymorphically and that can be passed between Android components as Parcelables. The
 * JSON type label on each concrete subtype picks the class to build. BankTransferAccount sits
 * directly under PaymentMethod. The two savable kinds are grouped under the nested sealed Savable,
 * which adds an id, a country and last four digits. Each data subclass overrides provider and type
 * and hands the same values to its parent constructor, so reading them through any supertype
 * returns the subclass values.
 */
package com.soldevik.payments.methods

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import dev.zacsweers.moshix.sealed.annotations.NestedSealed
import dev.zacsweers.moshix.sealed.annotations.TypeLabel
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime

/**
 * Represents a payment method configured by a payment provider. It can be a credit card, a bank account, etc.
 *
 * JSON polymorphism is resolved by moshi-sealed through the type label of each subtype.
 */
@JsonClass(generateAdapter = true, generator = "sealed:type")
sealed class PaymentMethod(
    open val provider: PaymentProvider,
    open val type: PaymentMethodType
) : Parcelable {
    /**
     * Represents a bank account.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("BankTransferAccount")
    @Parcelize
    data class BankTransferAccount(
        val bankName: String,
        val bankAddress: String?,
        val iban: String?,
        override val provider: PaymentProvider,
        override val type: PaymentMethodType,
        val accountNumber: String?,
        val sortCode: String?,
        val beneficiaryName: String,
        val beneficiaryAddress: String?,
        val swiftCode: String?,
        val intermediaryBankSwift: String?,
        val bic: String?,
        val currency: String,
        val branchCode: String?,
        val bankCode: String?,
        val abaCode: String?
    ) : PaymentMethod(provider, type)

    /**
     * Represents a payment method that can be saved.
     *
     * @property id unique identifier of the payment method
     */
    @NestedSealed
    sealed class Savable(
        open val id: String,
        override val provider: PaymentProvider,
        override val type: PaymentMethodType,
        open val country: String,
        open val last4: String
    ) : PaymentMethod(provider, type) {

        /**
         * A stored card, chosen when the JSON label is "CreditCard". Besides the savable id it
         * carries a separate cardId. Expiration month and year are nullable, so a card may arrive
         * with neither. Moshi has no built-in LocalDateTime adapter, so createdAt can only be read
         * when the Moshi instance has one registered.
         */
        @JsonClass(generateAdapter = true)
        @TypeLabel(label = "CreditCard")
        @Parcelize
        data class CreditCard(
            override val id: String,
            override val provider: PaymentProvider,
            override val type: PaymentMethodType,
            val cardId: String,
            val brand: CreditCardBrand,
            override val country: String,
            val createdAt: LocalDateTime,
            override val last4: String,
            val expirationMonth: Int?,
            val expirationYear: Int?,
        ) : Savable(
            id,
            provider,
            type,
            country,
            last4,
        )

        /**
         * A savable bank account, chosen by the label "InstantBankTransferAccount". Unlike
         * BankTransferAccount, its routing number, name and bank name are all non-null, so JSON
         * missing any of them fails to parse.
         */
        @JsonClass(generateAdapter = true)
        @TypeLabel(label = "InstantBankTransferAccount")
        @Parcelize
        data class InstantBankTransferAccount(
            override val id: String,
            override val provider: PaymentProvider,
            override val type: PaymentMethodType,
            val accountId: String,
            val name: String,
            val bankName: String,
            override val country: String,
            val currency: String,
            override val last4: String,
            val routingNumber: String,
        ) : Savable(
            id,
            provider,
            type,
            country,
            last4,
        )
    }
}
