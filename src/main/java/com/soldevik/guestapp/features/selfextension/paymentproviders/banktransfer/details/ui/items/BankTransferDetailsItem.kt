/*
 * Models the rows of the bank transfer details screen as a sealed hierarchy. There is one heading
 * row that carries the list of banks. The other rows are generic label and value rows, and the
 * text each one shares depends on its detail type.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items

import androidx.annotation.StringRes
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.AvailableBank
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.BankDetailType

sealed class BankTransferDetailsItem {
    public data class GenericBankTransferDetailsItem(
        @StringRes
        public val title: Int,
        public val subtitle: String,
        public val type: BankDetailType,
        public val isEmphasized: Boolean,
    ) : BankTransferDetailsItem() {
        // IBANs are shared without any whitespace
        public val subtitleToShare: String = when (type) {
            // Example: a subtitle of "GB12 3456 78" is shared as "GB12345678", while the displayed
            // subtitle keeps its spaces.
            BankDetailType.IBAN -> subtitle.filterNot { it.isWhitespace() }
            BankDetailType.OTHER -> subtitle
        }
    }

    public data class TitleBankTransferDetailsItem(
        public val title: String,
        public val showChangeButton: Boolean,
        public val availableBanks: List<AvailableBank>,
    ) : BankTransferDetailsItem()

}
