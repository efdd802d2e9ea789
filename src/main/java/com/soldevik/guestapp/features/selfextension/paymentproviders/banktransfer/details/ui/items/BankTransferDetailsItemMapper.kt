/*
 * Turns a bank transfer account, a transfer code and the list of selectable banks into the ordered
 * rows the details screen shows. map builds a heading row first, then one generic row per account
 * field in a fixed order, and ends with the transfer code. Every field helper funnels into
 * mapGenericBankTransferDetailsItem, which returns null for a null value, and each result goes
 * through addIfNotNull. Only the IBAN row gets the IBAN type, and only the transfer code row is
 * emphasized.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items

import androidx.annotation.StringRes
import com.soldevik.collections.addIfNotNull
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.AvailableBank
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.BankDetailType
import com.soldevik.payments.methods.PaymentMethod

/**
 * Keeps no fields, so each map call depends only on its arguments.
 */
class BankTransferDetailsItemMapper {
    /**
     * availableBanks is used only by the heading row; it is passed to that row as given and is not
     * filtered.
     */
    public fun map(
        bankTransferAccount: PaymentMethod.BankTransferAccount,
        bankTransferCode: String,
        availableBanks: List<AvailableBank>,
    ): List<BankTransferDetailsItem> {
        return buildList {
            // The heading row shows the bank name and offers the change button only when more than
            // one bank is available: two banks give true, while one bank or an empty list gives
            // false.
            add(
                BankTransferDetailsItem.TitleBankTransferDetailsItem(
                    bankTransferAccount.bankName,
                    availableBanks.size > 1,
                    availableBanks,
                ),
            )
            // Field rows follow in this fixed order, so reordering these calls reorders the
            // screen; a null account field yields null here.
            addIfNotNull(mapIban(bankTransferAccount))
            addIfNotNull(mapAccountNumber(bankTransferAccount))
            addIfNotNull(mapSortCode(bankTransferAccount))
            addIfNotNull(mapBeneficiaryName(bankTransferAccount))
            addIfNotNull(mapBeneficiaryAddress(bankTransferAccount))
            addIfNotNull(mapBankAddress(bankTransferAccount))
            addIfNotNull(mapSwiftCode(bankTransferAccount))
            addIfNotNull(mapIntermediaryBankSwift(bankTransferAccount))
            addIfNotNull(mapBicCode(bankTransferAccount))
            addIfNotNull(mapBranchCode(bankTransferAccount))
            addIfNotNull(mapBankCode(bankTransferAccount))
            addIfNotNull(mapAbaCode(bankTransferAccount))
            // bankTransferCode is non-null, so this row is always produced and always comes last.
            addIfNotNull(mapTransferCode(bankTransferCode))
        }
    }

    private fun mapIban(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        // This is the only call that passes BankDetailType.IBAN, which makes subtitleToShare strip
        // whitespace for this row alone.
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_iban_label, bankTransferAccount.iban, BankDetailType.IBAN)
    }

    private fun mapAccountNumber(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        // Like every helper below, this takes the type OTHER and no emphasis from the defaults, so
        // the value is shared exactly as shown.
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_account_number_label, bankTransferAccount.accountNumber)
    }

    private fun mapSortCode(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_sort_code_label, bankTransferAccount.sortCode)
    }

    private fun mapBeneficiaryName(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_beneficiary_name_label, bankTransferAccount.beneficiaryName)
    }

    private fun mapBeneficiaryAddress(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_beneficiary_address_label, bankTransferAccount.beneficiaryAddress)
    }

    private fun mapBankAddress(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_bank_address_label, bankTransferAccount.bankAddress)
    }

    private fun mapSwiftCode(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_swift_code_label, bankTransferAccount.swiftCode)
    }

    private fun mapIntermediaryBankSwift(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_intermediary_bank_swift_code_label, bankTransferAccount.intermediaryBankSwift)
    }

    private fun mapBicCode(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_bic_label, bankTransferAccount.bic)
    }

    private fun mapBranchCode(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_branch_code_label, bankTransferAccount.branchCode)
    }

    private fun mapBankCode(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_bank_code_label, bankTransferAccount.bankCode)
    }

    private fun mapAbaCode(bankTransferAccount: PaymentMethod.BankTransferAccount): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_aba_code_label, bankTransferAccount.abaCode)
    }

    private fun mapTransferCode(bankTransferCode: String): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        // This passes a non-null String, so the null check never fires here; isEmphasized = true
        // marks this as the one highlighted row.
        return mapGenericBankTransferDetailsItem(R.string.self_extension_bank_transfer_details_transfer_code_label, bankTransferCode, isEmphasized = true)
    }

    /**
     * Shared builder for every generic row; its defaults cover the common case of an unemphasized
     * OTHER row.
     */
    private fun mapGenericBankTransferDetailsItem(
        @StringRes title: Int,
        subtitle: String?,
        type: BankDetailType = BankDetailType.OTHER,
        isEmphasized: Boolean = false,
    ): BankTransferDetailsItem.GenericBankTransferDetailsItem? {
        // A null value yields no row rather than one with an empty subtitle; map hands this null
        // on to addIfNotNull.
        if (subtitle == null) {
            return null
        }
        // Non-null values pass through unchanged, so blank strings still produce a row.
        return BankTransferDetailsItem.GenericBankTransferDetailsItem(title, subtitle, type, isEmphasized)
    }
}
