/*
 * Decides, for a list of payment-method rows, whether an old and a new row are the same entry,
 * whether their shown content is unchanged, and which fields changed. Each of the three overrides
 * switches on the old row's concrete type and hands off to a private extension for that type. That
 * extension then checks that the new row has the same type, so rows of different types never match
 * and yield an empty payload. Payloads are lists of per-type enum values that name the changed
 * fields, in a fixed order.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff

import com.soldevik.guestapp.core.adapter.ViewBindingDiffUtilCallback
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

/**
 * Stateless singleton with no fields, so one instance can be shared wherever these rows are
 * diffed.
 */
object PaymentMethodsDiffCallback : ViewBindingDiffUtilCallback<PaymentMethodItem>() {

    /**
     * Identity check. Start-transfer, add-account, add-card, agreement and saved-items header rows
     * match on type alone, so one such row counts as the same row before and after. Header, loader
     * and saved rows also need oldItem == newItem. Any type not listed falls to else and never
     * matches.
     */
    override fun areItemsTheSame(oldItem: PaymentMethodItem, newItem: PaymentMethodItem): Boolean {
        // The one-argument call in each branch resolves to the private extension below, not to
        // this two-argument override; the smart cast on oldItem picks which extension runs.
        return when (oldItem) {
            is StartBankTransferPaymentMethodItem -> oldItem.areItemsTheSame(newItem)
            is AddInstantBankTransferAccountPaymentMethodItem -> oldItem.areItemsTheSame(newItem)
            is AddCardPaymentMethodItem -> oldItem.areItemsTheSame(newItem)
            is AgreementPaymentMethodItem -> oldItem.areItemsTheSame(newItem)
            is HeaderPaymentMethodItem -> oldItem.areItemsTheSame(newItem)
            is LoaderPaymentMethodItem -> oldItem.areItemsTheSame(newItem)
            is SavedInstantBankTransferAccountPaymentMethodItem -> oldItem.areItemsTheSame(newItem)
            is SavedCardPaymentMethodItem -> oldItem.areItemsTheSame(newItem)
            is SavedItemsHeaderPaymentMethodItem -> oldItem.areItemsTheSame(newItem)
            else -> false
        }
    }

    /**
     * Compares only the fields each row type checks. For example, an add-card row with the same
     * amount and title but a new feePercentage counts as changed content. Agreement and
     * saved-items header rows compare by type only, so their content always counts as unchanged
     * once the types match.
     */
    override fun areContentsTheSame(oldItem: PaymentMethodItem, newItem: PaymentMethodItem): Boolean {
        return when (oldItem) {
            is StartBankTransferPaymentMethodItem -> oldItem.areContentsTheSame(newItem)
            is AddInstantBankTransferAccountPaymentMethodItem -> oldItem.areContentsTheSame(newItem)
            is AddCardPaymentMethodItem -> oldItem.areContentsTheSame(newItem)
            is AgreementPaymentMethodItem -> oldItem.areContentsTheSame(newItem)
            is HeaderPaymentMethodItem -> oldItem.areContentsTheSame(newItem)
            is LoaderPaymentMethodItem -> oldItem.areContentsTheSame(newItem)
            is SavedInstantBankTransferAccountPaymentMethodItem -> oldItem.areContentsTheSame(
                newItem,
            )

            is SavedCardPaymentMethodItem -> oldItem.areContentsTheSame(newItem)
            is SavedItemsHeaderPaymentMethodItem -> oldItem.areContentsTheSame(newItem)
            else -> false
        }
    }

    /**
     * Returns a list of enum values that name the changed fields, or an empty list. Agreement,
     * saved-items header and unlisted rows always give an empty list without calling an extension.
     * Example: a saved card whose cardTitle and amount both change gives [TITLE, AMOUNT].
     */
    override fun getChangePayload(oldItem: PaymentMethodItem, newItem: PaymentMethodItem): Any? {
        return when (oldItem) {
            is StartBankTransferPaymentMethodItem -> oldItem.getChangePayload(newItem)
            is AddInstantBankTransferAccountPaymentMethodItem -> oldItem.getChangePayload(newItem)
            is AddCardPaymentMethodItem -> oldItem.getChangePayload(newItem)
            is AgreementPaymentMethodItem -> emptyList()
            is HeaderPaymentMethodItem -> oldItem.getChangePayload(newItem)
            is LoaderPaymentMethodItem -> oldItem.getChangePayload(newItem)
            is SavedInstantBankTransferAccountPaymentMethodItem -> oldItem.getChangePayload(newItem)
            is SavedCardPaymentMethodItem -> oldItem.getChangePayload(newItem)
            is SavedItemsHeaderPaymentMethodItem -> emptyList()
            else -> emptyList()
        }
    }

    /**
     * No fields are compared, so any start-transfer row matches any other start-transfer row.
     */
    private fun StartBankTransferPaymentMethodItem.areItemsTheSame(newItem: PaymentMethodItem) =
        newItem is StartBankTransferPaymentMethodItem

    private fun AddInstantBankTransferAccountPaymentMethodItem.areItemsTheSame(
        newItem: PaymentMethodItem,
    ) = newItem is AddInstantBankTransferAccountPaymentMethodItem

    private fun AddCardPaymentMethodItem.areItemsTheSame(newItem: PaymentMethodItem) =
        newItem is AddCardPaymentMethodItem

    private fun AgreementPaymentMethodItem.areItemsTheSame(newItem: PaymentMethodItem) =
        newItem is AgreementPaymentMethodItem

    /**
     * Identity uses ==, so whether a header with a changed title still counts as the same row
     * depends on HeaderPaymentMethodItem's equals. The same holds for the loader and saved rows
     * below.
     */
    private fun HeaderPaymentMethodItem.areItemsTheSame(newItem: PaymentMethodItem) =
        newItem is HeaderPaymentMethodItem && this == newItem

    private fun LoaderPaymentMethodItem.areItemsTheSame(newItem: PaymentMethodItem) =
        newItem is LoaderPaymentMethodItem && this == newItem

    private fun SavedInstantBankTransferAccountPaymentMethodItem.areItemsTheSame(
        newItem: PaymentMethodItem,
    ) = newItem is SavedInstantBankTransferAccountPaymentMethodItem && this == newItem

    private fun SavedCardPaymentMethodItem.areItemsTheSame(newItem: PaymentMethodItem) =
        newItem is SavedCardPaymentMethodItem && this == newItem

    private fun SavedItemsHeaderPaymentMethodItem.areItemsTheSame(newItem: PaymentMethodItem) =
        newItem is SavedItemsHeaderPaymentMethodItem

    /**
     * Amount, title and notice must all be equal. The type check comes first and smart-casts
     * newItem so its fields can be read.
     */
    private fun StartBankTransferPaymentMethodItem.areContentsTheSame(newItem: PaymentMethodItem) =
        newItem is StartBankTransferPaymentMethodItem && amount == newItem.amount && title == newItem.title && notice == newItem.notice

    private fun AddInstantBankTransferAccountPaymentMethodItem.areContentsTheSame(
        newItem: PaymentMethodItem,
    ) = newItem is AddInstantBankTransferAccountPaymentMethodItem && amount == newItem.amount &&
        title == newItem.title && bankLabel == newItem.bankLabel

    private fun AddCardPaymentMethodItem.areContentsTheSame(newItem: PaymentMethodItem) =
        newItem is AddCardPaymentMethodItem && amount == newItem.amount && feePercentage == newItem.feePercentage && title == newItem.title

    private fun AgreementPaymentMethodItem.areContentsTheSame(newItem: PaymentMethodItem) =
        newItem is AgreementPaymentMethodItem

    private fun HeaderPaymentMethodItem.areContentsTheSame(newItem: PaymentMethodItem) =
        newItem is HeaderPaymentMethodItem && title == newItem.title

    /**
     * Only description is compared for loader rows.
     */
    private fun LoaderPaymentMethodItem.areContentsTheSame(newItem: PaymentMethodItem) =
        newItem is LoaderPaymentMethodItem && description == newItem.description

    private fun SavedInstantBankTransferAccountPaymentMethodItem.areContentsTheSame(
        newItem: PaymentMethodItem,
    ) = newItem is SavedInstantBankTransferAccountPaymentMethodItem && amount == newItem.amount &&
        instantBankTransferAccount == newItem.instantBankTransferAccount &&
        bankAccountNumber == newItem.bankAccountNumber

    /**
     * All four fields must match: cardTitle, creditCard, amount and feePercentage.
     */
    private fun SavedCardPaymentMethodItem.areContentsTheSame(newItem: PaymentMethodItem) =
        newItem is SavedCardPaymentMethodItem && cardTitle == newItem.cardTitle &&
        creditCard == newItem.creditCard && amount == newItem.amount &&
        feePercentage == newItem.feePercentage

    fun SavedItemsHeaderPaymentMethodItem.areContentsTheSame(newItem: PaymentMethodItem) =
        newItem is SavedItemsHeaderPaymentMethodItem

    /**
     * Each differing field adds its flag, always in the order amount, title, notice. Example: same
     * amount but a different title and notice gives [TITLE, NOTICE]; nothing different gives an
     * empty list.
     */
    private fun StartBankTransferPaymentMethodItem.getChangePayload(
        newItem: PaymentMethodItem,
    ) = buildList<StartBankTransferPaymentMethodItemPayload> {
        // A new row of another type returns the empty list early, so no flags are produced and its
        // fields are never read.
        if (newItem !is StartBankTransferPaymentMethodItem) return@buildList
        if (amount != newItem.amount) add(StartBankTransferPaymentMethodItemPayload.AMOUNT)
        if (title != newItem.title) add(StartBankTransferPaymentMethodItemPayload.TITLE)
        if (notice != newItem.notice) add(StartBankTransferPaymentMethodItemPayload.NOTICE)
    }

    private fun AddInstantBankTransferAccountPaymentMethodItem.getChangePayload(
        newItem: PaymentMethodItem,
    ) = buildList<AddInstantBankTransferAccountPaymentMethodItemPayload> {
        if (newItem !is AddInstantBankTransferAccountPaymentMethodItem) return@buildList
        if (amount != newItem.amount) add(AddInstantBankTransferAccountPaymentMethodItemPayload.AMOUNT)
        if (title != newItem.title) add(AddInstantBankTransferAccountPaymentMethodItemPayload.TITLE)
        if (bankLabel != newItem.bankLabel) add(
            AddInstantBankTransferAccountPaymentMethodItemPayload.BANK_LABEL,
        )
    }

    private fun AddCardPaymentMethodItem.getChangePayload(
        newItem: PaymentMethodItem,
    ) = buildList<AddCardPaymentMethodItemPayload> {
        if (newItem !is AddCardPaymentMethodItem) return@buildList
        // Amount and fee share one AMOUNT flag: a change to either, or to both, adds it once.
        // Example: same amount with feePercentage going from 2 to 3 gives [AMOUNT].
        if (amount != newItem.amount || feePercentage != newItem.feePercentage) {
            add(AddCardPaymentMethodItemPayload.AMOUNT)
        }
        if (title != newItem.title) add(AddCardPaymentMethodItemPayload.TITLE)
    }

    private fun HeaderPaymentMethodItem.getChangePayload(
        newItem: PaymentMethodItem,
    ) = buildList<HeaderPaymentMethodItemPayload> {
        if (newItem !is HeaderPaymentMethodItem) return@buildList
        if (title != newItem.title) add(HeaderPaymentMethodItemPayload.TITLE)
    }

    private fun LoaderPaymentMethodItem.getChangePayload(
        newItem: PaymentMethodItem,
    ) = buildList<LoaderPaymentMethodItemPayload> {
        if (newItem !is LoaderPaymentMethodItem) return@buildList
        if (description != newItem.description) add(LoaderPaymentMethodItemPayload.DESCRIPTION)
    }

    private fun SavedCardPaymentMethodItem.getChangePayload(
        newItem: PaymentMethodItem,
    ) = buildList<SavedCardPaymentMethodItemPayload> {
        if (newItem !is SavedCardPaymentMethodItem) return@buildList
        if (cardTitle != newItem.cardTitle) add(SavedCardPaymentMethodItemPayload.TITLE)
        // Only the card's brand is compared here, not the whole creditCard, so ICON is added just
        // when the brand differs. Other creditCard differences affect areContentsTheSame but add
        // no flag on this line.
        if (creditCard.brand != newItem.creditCard.brand) add(SavedCardPaymentMethodItemPayload.ICON)
        if (amount != newItem.amount) add(SavedCardPaymentMethodItemPayload.AMOUNT)
    }

    private fun SavedInstantBankTransferAccountPaymentMethodItem.getChangePayload(
        newItem: PaymentMethodItem,
    ) = buildList<SavedInstantBankTransferAccountPaymentMethodItemPayload> {
        if (newItem !is SavedInstantBankTransferAccountPaymentMethodItem) return@buildList
        if (amount != newItem.amount) add(
            SavedInstantBankTransferAccountPaymentMethodItemPayload.AMOUNT,
        )
        // The whole account value is compared, so any difference in it adds BANK_INFO. The result
        // is at most [AMOUNT, BANK_INFO].
        if (instantBankTransferAccount != newItem.instantBankTransferAccount) {
            add(SavedInstantBankTransferAccountPaymentMethodItemPayload.BANK_INFO)
        }
    }
}
