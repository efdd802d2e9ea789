package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.compose.extensions.asAnnotatedString
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem
import com.soldevik.support.cleaning.schedulecleaning.ui.PricedItemRow

/**
 * Expansion is held by the caller: this only reads isExpanded and reports taps through
 * onViewAllClick.
 */
@Composable
private fun PeriodicRequestDetailsItem(
    details: ConfirmCleaningItem.PeriodicRequestDetails,
    isExpanded: Boolean,
    onViewAllClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        SectionTitle(title = stringResource(details.title))

        // This 16dp bottom padding adds to the column's 24dp spacing, leaving 40dp between
        // services and sessions.
        ServicesSection(
            price = details.pricePerSession,
            list = details.services,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
        )

        SessionsSection(
            totalPrice = details.totalPrice,
            sessions = details.sessions,
            subtotals = details.subtotals,
            isExpanded = isExpanded,
            hasExcludedBankHolidays = details.hasExcludedBankHolidays,
            onViewAllClick = onViewAllClick,
            modifier = Modifier.fillMaxWidth(),
        )

        AnimatedVisibility(visible = details.showInvoiceInfo) {
            InvoiceMessage(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun AdHocRequestDetailsItem(item: ConfirmCleaningItem.AdHocRequestDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        SectionTitle(title = stringResource(item.title))
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Test tags are matched by exact string, so renaming one breaks any lookup that uses
            // it.
            PricedItemList(
                list = item.services,
                modifier = Modifier.testTag("confirm_cleaning_prices_per_session_list_tag"),
            )

            // The divider sits inside the animated block, so an empty subtotal list leaves no
            // extra divider and the total follows the services after just one divider.
            AnimatedVisibility(visible = item.subtotals.isNotEmpty()) {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    BgDivider(color = BgTheme.bgSurfaceColors.surfaceTertiary)
                    PricedItemList(
                        list = item.subtotals,
                        modifier = Modifier.testTag("confirm_cleaning_subtotals_list_tag"),
                    )
                }
            }

            // This divider always shows, whether or not subtotals are present.
            BgDivider(color = BgTheme.bgSurfaceColors.surfaceTertiary)
            PricedItemRow(
                title = stringResource(R.string.confirm_cleaning_request_details_total)
                    .asAnnotatedString(),
                value = item.totalPrice,
                modifier = Modifier.testTag("confirm_cleaning_total_price_tag"),
                titleTextStyle = BgTheme.typography.h4,
                valueTextStyle = BgTheme.typography.subtitle1,
            )
        }
        // The message animates in and out when showInvoiceInfo changes, rather than appearing at
        // once.
        AnimatedVisibility(visible = item.showInvoiceInfo) {
            InvoiceMessage(modifier = Modifier.fillMaxWidth())
        }
    }
}
