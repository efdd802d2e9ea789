/*
 * Builds the ordered list of rows that the self-extension payment screen shows, from the guest's
 * payment methods, per-method totals and the enabled provider configurations. The list always
 * starts with an agreement row. If there are saved card or instant-bank-transfer accounts, a saved
 * header and one row per account follow. Then come an "other options" header, shown only when
 * saved rows exist, and one add or start row for each enabled self-extension configuration that
 * has a matching total. mapToLoadingItems returns the same layout with a loader in place of the
 * saved rows. Amounts go through the shared price mapper, and card fees go through the percentage
 * formatter.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PercentageFormatter
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.AddCardPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.AddInstantBankTransferAccountPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.AgreementPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.HeaderPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.LoaderPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.SavedCardPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.SavedInstantBankTransferAccountPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.SavedItemsHeaderPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.StartBankTransferPaymentMethodItem
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.providers.models.PaymentProvidersConfigurations
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.models.getEnabledConfigurations
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.reservation.models.Reservation
import com.soldevik.urlcreator.CityBasedUrlCreator

/**
 * Holds no per-call state; the only field it creates itself is the lazily built header, so one
 * instance can serve repeated map and mapToLoadingItems calls.
 */
class SelfExtensionPaymentMethodItemMapper(
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
    private val percentageFormatter: PercentageFormatter,
    private val cityBasedUrlCreator: CityBasedUrlCreator,
) {

    /**
     * Built on first use and then reused, so every list from this instance holds the same header
     * object; it appears only when shouldAddOtherOptions is true.
     */
    private val otherOptionsHeader: HeaderPaymentMethodItem by lazy {
        HeaderPaymentMethodItem(
            TextResource.fromStringId(R.string.self_extension_payment_methods_other_options_title)
        )
    }

    /**
     * Output order is the agreement row, then the saved header and saved rows (if any), then the
     * other-options header (if any saved rows exist), then the add rows. Example: one saved card,
     * with CREDIT_CARD and BANK_TRANSFER enabled and one bank transfer account gives [agreement,
     * saved header, saved card, other options, add/start rows in sorted type order].
     */
    fun map(
        paymentMethods: List<PaymentMethod>,
        paymentMethodTotals: List<PaymentMethodTotal>,
        paymentProvidersConfigurations: PaymentProvidersConfigurations,
        reservation: Reservation,
    ): List<PaymentMethodItem> {
        val paymentMethodItems = mutableListOf<PaymentMethodItem>()
        // Only Savable methods become saved rows, and BankTransferAccount entries are picked out
        // separately below; a method that is neither produces no row.
        val savablePaymentMethods = paymentMethods.filterIsInstance<PaymentMethod.Savable>()
        paymentMethodItems.addAll(
            mapToSavedPaymentMethodsItems(
                paymentMethods = savablePaymentMethods,
                paymentMethodTotals = paymentMethodTotals,
                reservation = reservation,
            )
        )
        // Equals the condition under which the saved header was added, so the other-options header
        // only ever follows a saved section.
        val hasSavedPaymentMethods = savablePaymentMethods.isNotEmpty()
        // These flags change only the titles of the matching add rows; they do not hide those
        // rows.
        val instantBankTransferAccountExists = paymentMethods.any { it is PaymentMethod.Savable.InstantBankTransferAccount }
        val creditCardAccountExists = paymentMethods.any { it is PaymentMethod.Savable.CreditCard }
        paymentMethodItems.addAll(
            mapToAddPaymentMethodsItems(
                shouldAddOtherOptions = hasSavedPaymentMethods,
                doesInstantBankTransferAccountExist = instantBankTransferAccountExists,
                doesCreditCardAccountExist = creditCardAccountExists,
                paymentMethodTotals = paymentMethodTotals,
                paymentProvidersConfigurations = paymentProvidersConfigurations,
                bankTransferAccounts = paymentMethods.filterIsInstance<PaymentMethod.BankTransferAccount>()
            )
        )

        return paymentMethodItems
    }

    /**
     * Used while saved methods are still loading: the loader sits under the saved header, and
     * other-options is forced on to match the layout map gives once saved items arrive. The false
     * flags give the add rows their first-time titles, and the empty account list means no
     * bank-transfer row appears here.
     */
    fun mapToLoadingItems(
        loadingTextResId: Int,
        paymentMethodTotals: List<PaymentMethodTotal>,
        paymentProvidersConfigurations: PaymentProvidersConfigurations,
        reservation: Reservation,
    ): List<PaymentMethodItem> {
        return listOf(
            listOf(
                mapToAgreementsItem(reservation),
                SavedItemsHeaderPaymentMethodItem,
                LoaderPaymentMethodItem(
                    description = TextResource.fromStringId(loadingTextResId),
                )
            ),
            mapToAddPaymentMethodsItems(
                shouldAddOtherOptions = true,
                paymentMethodTotals = paymentMethodTotals,
                paymentProvidersConfigurations = paymentProvidersConfigurations,
                doesInstantBankTransferAccountExist = false,
                doesCreditCardAccountExist = false,
                bankTransferAccounts = emptyList()
            )
        ).flatten()
    }

    /**
     * Each enabled configuration yields at most one row, so two configurations with the same
     * payment method type would give two rows.
     */
    private fun mapToAddPaymentMethodsItems(
        shouldAddOtherOptions: Boolean,
        doesInstantBankTransferAccountExist: Boolean,
        doesCreditCardAccountExist: Boolean,
        paymentMethodTotals: List<PaymentMethodTotal>,
        paymentProvidersConfigurations: PaymentProvidersConfigurations,
        bankTransferAccounts: List<PaymentMethod.BankTransferAccount>,
    ): List<PaymentMethodItem> {
        val paymentMethodItems = mutableListOf<PaymentMethodItem>()
        if (shouldAddOtherOptions) paymentMethodItems.add(otherOptionsHeader)
        // sortedByDescending on an enum compares declaration order, so later-declared payment
        // method types come first. mapNotNull drops configurations with no matching total,
        // UNDEFINED types, and bank transfer when no accounts are supplied.
        val addItems = paymentProvidersConfigurations
            .getEnabledConfigurations(ServiceType.SELF_EXTENSION)
            .sortedByDescending { it.paymentMethodType }
            .mapNotNull { configuration ->
                mapPaymentMethodItem(
                    paymentProvider = configuration.paymentProvider,
                    paymentMethodType = configuration.paymentMethodType,
                    paymentMethodTotals = paymentMethodTotals,
                    doesInstantBankTransferAccountExist = doesInstantBankTransferAccountExist,
                    doesCreditCardAccountExist = doesCreditCardAccountExist,
                    bankTransferAccounts = bankTransferAccounts
                )
            }
        paymentMethodItems.addAll(addItems)

        return paymentMethodItems
    }

    /**
     * The agreement row is added even when there are no saved methods, so map always returns at
     * least one item.
     */
    private fun mapToSavedPaymentMethodsItems(
        paymentMethods: List<PaymentMethod.Savable>,
        paymentMethodTotals: List<PaymentMethodTotal>,
        reservation: Reservation
    ): List<PaymentMethodItem> {
        val paymentMethodItems = mutableListOf<PaymentMethodItem>()
        paymentMethodItems.add(mapToAgreementsItem(reservation))
        // With no saved methods, neither the saved header nor any saved row is added.
        if (paymentMethods.isEmpty()) return paymentMethodItems

        paymentMethodItems.add(SavedItemsHeaderPaymentMethodItem)
        val savedItems = paymentMethods.map {
            mapToSavedItem(
                savedAccount = it,
                paymentMethodTotals = paymentMethodTotals,
            )
        }
        paymentMethodItems.addAll(savedItems)

        return paymentMethodItems
    }

    /**
     * Both URLs are derived from the same city code of the reservation's property.
     */
    private fun mapToAgreementsItem(reservation: Reservation): PaymentMethodItem {
        val cityCode = reservation.property.cityCode
        return AgreementPaymentMethodItem(
            guestAgreementUrl = cityBasedUrlCreator.createGuestAgreementUrl(cityCode),
            termsAndConditionsUrl = cityBasedUrlCreator.createTermsUrl(cityCode)
        )
    }

    private fun mapToSavedItem(
        savedAccount: PaymentMethod.Savable,
        paymentMethodTotals: List<PaymentMethodTotal>,
    ): PaymentMethodItem {
        // Uses first, which throws NoSuchElementException when no total matches the saved
        // account's type. mapPaymentMethodItem uses find instead and just skips the row. If
        // several totals share a type, the first one wins.
        val paymentMethodTotal = paymentMethodTotals.first {
            it.paymentMethodType == savedAccount.type
        }
        // Exhaustive over Savable's two subtypes, so adding another subtype will fail to compile
        // here until it is handled.
        return when (savedAccount) {
            is PaymentMethod.Savable.InstantBankTransferAccount -> {
                mapToInstantBankTransferAccountItem(
                    bankTransferAccount = savedAccount,
                    paymentMethodTotal = paymentMethodTotal
                )
            }

            is PaymentMethod.Savable.CreditCard -> {
                mapToCreditCardItem(
                    creditCard = savedAccount,
                    paymentMethodTotal = paymentMethodTotal
                )
            }
        }
    }

    private fun mapToInstantBankTransferAccountItem(
        bankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount,
        paymentMethodTotal: PaymentMethodTotal,
    ): PaymentMethodItem {
        // Bank account rows show only the formatted total; unlike card rows they carry no fee
        // percentage.
        val formattedPrice = detailedFormattedPriceMapper.map(
            amount = paymentMethodTotal.totalAmount,
            currency = paymentMethodTotal.currency
        )
        // The label's format arguments are the account name followed by its last four digits, in
        // that order.
        val bankingDetails = TextResource.fromStringId(
            R.string.self_extension_payment_methods_bank_account_number_label,
            bankTransferAccount.name,
            bankTransferAccount.last4
        )
        return SavedInstantBankTransferAccountPaymentMethodItem(
            instantBankTransferAccount = bankTransferAccount,
            amount = formattedPrice,
            bankAccountNumber = bankingDetails,
            paymentProvider = bankTransferAccount.provider
        )
    }

    private fun mapToCreditCardItem(
        creditCard: PaymentMethod.Savable.CreditCard,
        paymentMethodTotal: PaymentMethodTotal,
    ): PaymentMethodItem {
        // The total and fee come from the total whose type matches the card, as chosen by
        // mapToSavedItem.
        val formattedPrice = detailedFormattedPriceMapper.map(
            amount = paymentMethodTotal.totalAmount,
            currency = paymentMethodTotal.currency
        )
        val titleTextResource = TextResource.fromStringId(
            R.string.self_extension_payment_methods_card_title,
            creditCard.last4
        )
        // Shares beautifyFeePercentage with the add-card row, so saved and new card rows show the
        // fee in the same format.
        val feeLabelTextResource = beautifyFeePercentage(paymentMethodTotal)
        return SavedCardPaymentMethodItem(
            creditCard = creditCard,
            cardTitle = titleTextResource,
            amount = formattedPrice,
            feePercentage = feeLabelTextResource,
            paymentProvider = creditCard.provider
        )
    }

    /**
     * Returns null when no row should be shown for this configuration; the caller's mapNotNull
     * relies on that to drop it.
     */
    private fun mapPaymentMethodItem(
        paymentProvider: PaymentProvider,
        paymentMethodType: PaymentMethodType,
        paymentMethodTotals: List<PaymentMethodTotal>,
        doesInstantBankTransferAccountExist: Boolean,
        doesCreditCardAccountExist: Boolean,
        bankTransferAccounts: List<PaymentMethod.BankTransferAccount>,
    ): PaymentMethodItem? {
        // A configuration without a matching total is skipped silently, not treated as an error.
        val paymentMethodTotal = paymentMethodTotals.find {
            it.paymentMethodType == paymentMethodType
        } ?: return null
        // Exhaustive when over PaymentMethodType, so a new enum value must be handled here before
        // this compiles.
        return when (paymentMethodType) {
            PaymentMethodType.UNDEFINED -> null
            PaymentMethodType.CREDIT_CARD -> mapToAddCardPaymentItem(
                paymentProvider = paymentProvider,
                paymentMethodTotal = paymentMethodTotal,
                doesCreditCardAccountExist = doesCreditCardAccountExist
            )

            PaymentMethodType.INSTANT_BANK_TRANSFER -> {
                mapToAddInstantBankTransferAccountItem(
                    paymentProvider = paymentProvider,
                    paymentMethodTotal = paymentMethodTotal,
                    doesInstantBankTransferAccountExist = doesInstantBankTransferAccountExist
                )
            }

            PaymentMethodType.BANK_TRANSFER -> {
                mapToStartBankTransferItem(
                    paymentProvider = paymentProvider,
                    paymentMethodTotal = paymentMethodTotal,
                    bankTransferAccounts = bankTransferAccounts
                )
            }
        }
    }

    private fun mapToAddInstantBankTransferAccountItem(
        paymentProvider: PaymentProvider,
        paymentMethodTotal: PaymentMethodTotal,
        doesInstantBankTransferAccountExist: Boolean,
    ): PaymentMethodItem {
        val formattedPrice = detailedFormattedPriceMapper.map(
            amount = paymentMethodTotal.totalAmount,
            currency = paymentMethodTotal.currency
        )
        // With an existing instant-bank-transfer account the row invites the guest to use a
        // different account; otherwise it gets the first-time title.
        val titleTextResId = if (doesInstantBankTransferAccountExist) {
            R.string.self_extension_payment_methods_instant_bank_transfer_use_different_account_title
        } else {
            R.string.self_extension_payment_methods_instant_bank_transfer_title
        }
        // Builds a composite label: for a first-time guest it reads recommended, then " · ", then
        // the US-banks-only text; with an existing account only the US-banks-only text remains.
        val labelTextBuilder = TextResource.TextResourceBuilder()
        if (!doesInstantBankTransferAccountExist) {
            labelTextBuilder.append(
                resId = R.string.self_extension_payment_methods_us_banks_only_label_recommended
            )
            labelTextBuilder.append(" · ")
        }
        labelTextBuilder.append(
            resId = R.string.self_extension_payment_methods_us_banks_only_label,
        )
        // The builder itself is passed as bankLabel, so the parts are resolved when the row is
        // rendered.
        return AddInstantBankTransferAccountPaymentMethodItem(
            amount = formattedPrice,
            title = TextResource.fromStringId(titleTextResId),
            bankLabel = labelTextBuilder,
            paymentProvider = paymentProvider,
        )
    }

    private fun mapToStartBankTransferItem(
        paymentProvider: PaymentProvider,
        paymentMethodTotal: PaymentMethodTotal,
        bankTransferAccounts: List<PaymentMethod.BankTransferAccount>
    ): PaymentMethodItem? {
        // The start row carries the account list on to its item, so without accounts there is
        // nothing to start a transfer with and the row is omitted.
        if (bankTransferAccounts.isEmpty()) {
            return null
        }
        // Bank-transfer rows show the formatted total but no fee percentage.
        val formattedPrice = detailedFormattedPriceMapper.map(
            amount = paymentMethodTotal.totalAmount,
            currency = paymentMethodTotal.currency
        )

        return StartBankTransferPaymentMethodItem(
            amount = formattedPrice,
            title = TextResource.fromStringId(R.string.self_extension_payment_methods_bank_transfer_title),
            notice = TextResource.fromStringId(R.string.self_extension_payment_methods_bank_transfer_label),
            paymentProvider = paymentProvider,
            bankTransferAccounts = bankTransferAccounts
        )
    }

    private fun mapToAddCardPaymentItem(
        paymentProvider: PaymentProvider,
        paymentMethodTotal: PaymentMethodTotal,
        doesCreditCardAccountExist: Boolean,
    ): PaymentMethodItem {
        val formattedPrice = detailedFormattedPriceMapper.map(
            amount = paymentMethodTotal.totalAmount,
            currency = paymentMethodTotal.currency
        )
        // Picks the title resource by whether a card is already saved; only the wording changes,
        // and the row is shown in both cases.
        val titleTextResId = if (doesCreditCardAccountExist) {
            R.string.self_extension_payment_methods_add_card_title
        } else {
            R.string.self_extension_payment_methods_add_card_payment_card
        }
        // The fee comes from the same PaymentMethodTotal as the amount, so both always describe
        // the same payment method type.
        return AddCardPaymentMethodItem(
            amount = formattedPrice,
            paymentProvider = paymentProvider,
            title = TextResource.fromStringId(titleTextResId),
            feePercentage = beautifyFeePercentage(paymentMethodTotal)
        )
    }

    /**
     * Formats convenienceFeePercentage with the injected formatter and wraps the result as literal
     * text, not a string resource id.
     */
    private fun beautifyFeePercentage(paymentMethodTotal: PaymentMethodTotal): TextResource {
        val feePercentage = percentageFormatter.format(paymentMethodTotal.convenienceFeePercentage)
        return TextResource.fromText(feePercentage)
    }
}
