/*
 * Adds one lazy-list row for each confirm-cleaning item, picking the composable by the item's
 * subtype. Data that belongs to an item, such as texts, icons, fees and visibility flags, is read
 * from that item. Screen state and click handlers come in as parameters and are routed to the rows
 * that need them. The message text, the expand flag and the callbacks are the same for every row.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem
import com.soldevik.textresource.composeString

/**
 * Extension on LazyListScope, so it must be called inside a LazyColumn or LazyRow content block.
 * The caller owns the message text and onTextChange must feed the new value back, or the field
 * will not update.
 */
internal fun LazyListScope.confirmCleaningItems(
    items: List<ConfirmCleaningItem>,
    text: String,
    onTextChange: (String) -> Unit,
    shouldExpandSessions: Boolean,
    onViewAllClick: () -> Unit,
    onSubmitRequestClick: () -> Unit,
    onClickTermsAndConditions: () -> Unit,
    onPayAndSubmitRequestClick: () -> Unit,
    onAddPaymentCardClick: () -> Unit,
    onEditPaymentCardClick: () -> Unit,
) {
    // No key lambda is passed, so rows are identified by position in the list.
    items(items) { item ->
        when (item) {
            is ConfirmCleaningItem.AddMessageItem ->
                AddMessage(text, onTextChange)
            is ConfirmCleaningItem.CancellationPolicy ->
                CancellationPolicyItem(item)
            // Divider has no data, so it is matched as an object rather than with is.
            ConfirmCleaningItem.Divider ->
                DividerItem()
            is ConfirmCleaningItem.PeriodicRequestDetails ->
                PeriodicRequestDetailsItem(item, shouldExpandSessions, onViewAllClick)
            is ConfirmCleaningItem.AdHocRequestDetails ->
                AdHocRequestDetailsItem(item)
            is ConfirmCleaningItem.SubmitRequest ->
                SubmitRequestItem(
                    item.text.composeString(),
                    false,
                    onSubmitRequestClick,
                    onClickTermsAndConditions,
                )
            is ConfirmCleaningItem.PayAndSubmitRequest ->
                SubmitRequestItem(
                    item.text.composeString(),
                    true,
                    onPayAndSubmitRequestClick,
                    onClickTermsAndConditions,
                )
            is ConfirmCleaningItem.Summary ->
                SummaryItem(item)
            is ConfirmCleaningItem.AddPaymentMethodItem ->
                AddPaymentMethod(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    onAddPaymentCardClick,
                    item.isBankIconVisible,
                    item.isGooglePayMarkVisible,
                )
            is ConfirmCleaningItem.ChangePaymentMethodItem ->
                ChangePaymentMethod(
                    item.bankInfo.composeString(),
                    item.bankIcon,
                    onEditPaymentCardClick,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )
            is ConfirmCleaningItem.IyzicoPaymentMethodItem ->
                IyzicoPaymentMethod(
                    item.text,
                    item.fee,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )
            // The Google Pay row reuses onEditPaymentCardClick, so tapping it opens the same edit
            // path as the change-card row.
            ConfirmCleaningItem.GooglePayItem ->
                GooglePayPaymentMethod(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    onEditPaymentCardClick,
                )
            // Like PayAndSubmitRequest, this passes true and the pay-and-submit callback. It takes
            // no text from the item because the item is an object.
            ConfirmCleaningItem.PayAndSubmitRequestWithGooglePay ->
                SubmitRequestWithGooglePayItem(
                    true,
                    onPayAndSubmitRequestClick,
                    onClickTermsAndConditions,
                )
        }
    }
}
