package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.compose.extensions.asAnnotatedString
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.PricingDetailItem
import com.soldevik.support.cleaning.schedulecleaning.ui.PricedItemRow

@Composable
private fun ServicesSection(
    price: DetailedFormattedPrice,
    list: List<PricingDetailItem>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        // UI tests find these elements by their tag strings, so a renamed tag must be renamed in
        // the tests too.
        PricedItemList(
            list = list,
            modifier = Modifier.testTag("confirm_cleaning_prices_per_session_list_tag"),
        )

        BgDivider(color = BgTheme.bgSurfaceColors.surfaceTertiary)

        PricedItemRow(
            title = stringResource(R.string.confirm_cleaning_request_details_perice_per_session).asAnnotatedString(),
            formattedPrice = price,
            modifier = Modifier.testTag("confirm_cleaning_price_per_session_tag"),
        )
    }
}

@Composable
private fun SessionsSection(
    price: DetailedFormattedPrice,
    list: List<PricingDetailItem>,
    subtotals: List<PricingDetailItem>,
    expanded: Boolean,
    sessionsVisible: Boolean,
    onViewAllClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        BgText(
            text = stringResource(R.string.confirm_cleaning_request_details_sessions),
            style = BgTheme.typography.h4,
            modifier = Modifier.padding(bottom = 24.dp)
        )

        AnimatedVisibility(visible = sessionsVisible) {
        }

        // Longer session lists are shown collapsed behind a "view all" toggle
        if (list.size <= 3) {
            // Three or fewer sessions are always listed in full, with no toggle.
            PricedItemList(
                list = list,
                modifier = Modifier.testTag("confirm_cleaning_sessions_list_tag"),
            )
        } else {
            // The expanded flag is owned by the caller, so onViewAllClick must update it there or
            // the list never opens.
            ExpandableSessions(
                items = list,
                expanded = expanded,
                onViewAllClick = onViewAllClick,
            )
        }

        // An empty subtotals list hides the divider and the list together, so no divider is left
        // between sessions and total.
        AnimatedVisibility(visible = subtotals.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                BgDivider(color = BgTheme.bgSurfaceColors.surfaceTertiary)

                PricedItemList(list = subtotals)
            }
        }

        // This Column has no spacedBy, so the padding supplies the 16.dp gap on either side of the
        // divider.
        BgDivider(
            modifier = Modifier.padding(vertical = 16.dp),
        )

        // Kept last so the total follows sessions and subtotals.
        PricedItemRow(
            title = stringResource(R.string.confirm_cleaning_request_details_total).asAnnotatedString(),
            formattedPrice = price,
            modifier = Modifier.testTag("confirm_cleaning_total_price_tag"),
            titleTextStyle = BgTheme.typography.h4,
            priceTextStyle = BgTheme.typography.subtitle1,
        )
    }
}
