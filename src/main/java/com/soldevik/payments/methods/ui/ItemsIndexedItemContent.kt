/*
 * Draws one payment-methods list row by matching the PaymentMethodScreenItem subtype and calling
 * the matching cell composable. Rows whose clicks need the item's data get a small action object.
 * That object casts the item back to its subtype and passes its payment method, type and provider,
 * or wallet brand to the screen-level callback. The remember keys pair each callback with its
 * item, so a branch gets a fresh action whenever the row's data or the callback changes.
 */
package com.soldevik.payments.methods.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.WalletBrand
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem
import com.soldevik.textresource.composeString

/**
 * Renders one list row according to its item subtype. Click actions are remembered per row, so a
 * new action is built only when the callback or the item changes.
 */
@Composable
internal fun PaymentMethodScreenItem(
    item: PaymentMethodScreenItem,
    index: Int,
    selectPaymentMethod: (PaymentMethod) -> Unit,
    deletePaymentMethod: (PaymentMethod) -> Unit,
    addPaymentMethodClick: (PaymentMethodType, PaymentProvider) -> Unit,
    deleteNonSavedPaymentMethod: () -> Unit,
    selectNonSavedPaymentMethod: () -> Unit,
    selectWalletMethod: (WalletBrand) -> Unit,
) {
    // Each branch builds only the action class written for its own subtype, which is what keeps
    // the casts inside those actions from failing.
    when (item) {
        is PaymentMethodScreenItem.SwipeablePaymentMethod -> {
            // Keying on the item as well as the callback matters: with the callback alone as key,
            // a row reused for a different item would keep sending the old payment method.
            val onSelect = remember(selectPaymentMethod, item) { SwipeableSelectPaymentMethodAction(selectPaymentMethod, item) }
            val onDelete = remember(deletePaymentMethod, item) { SwipeableDeletePaymentMethodAction(deletePaymentMethod, item) }
            SwipeablePaymentMethod(item, index, onSelect, onDelete)
        }
        // The background comes before the padding, so the 16 dp horizontal margins are painted
        // with the primary surface color too. Clicking an expired row deletes it.
        is PaymentMethodScreenItem.ExpiredPaymentMethod -> {
            // This click handler shares deletePaymentMethod with the swipe-delete action of saved
            // rows. It is keyed the same way.
            val onDelete = remember(deletePaymentMethod, item) { ExpiredDeletePaymentMethodAction(deletePaymentMethod, item) }
            PaymentMethodCell(
                text = item.text.composeString(),
                caption = item.errorCaption,
                brandIcon = item.brandIcon,
                selectionIcon = item.selectionIcon,
                onClick = onDelete,
                modifier = Modifier
                    .background(BgTheme.bgSurfaceColors.surfacePrimary)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
        }
        is PaymentMethodScreenItem.AddPaymentMethod -> {
            val onClick = remember(addPaymentMethodClick, item) { AddPaymentMethodClickAction(addPaymentMethodClick, item) }
            AddPaymentMethodItem(item.text, item.fee, item.icon, index, onClick)
        }
        // These two cases are matched by equality rather than by type check. They pass no
        // callbacks. Non-saved rows below reuse the parent's no-argument lambdas directly, so they
        // need no remembered wrapper.
        PaymentMethodScreenItem.AddPaymentMethodTitle -> AddPaymentMethodTitleItem()
        PaymentMethodScreenItem.Divider -> Divider()
        is PaymentMethodScreenItem.NonSavedPaymentMethod ->
            SwipeablePaymentMethod(item, index, selectNonSavedPaymentMethod, deleteNonSavedPaymentMethod)
        is PaymentMethodScreenItem.WalletMethodTitle -> {
            // A click passes this row's walletBrand to selectWalletMethod.
            val onClick = remember(selectWalletMethod, item) { SelectWalletAction(selectWalletMethod, item) }
            // Of the item's fields, only endIcon reaches the cell. The modifier order matches the
            // expired row, so the side margins are painted too.
            GooglePayCell(
                modifier = Modifier
                    .background(BgTheme.bgSurfaceColors.surfacePrimary)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                index = index,
                icon = item.endIcon,
                onClick = onClick,
            )
        }
    }
}
