package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.soldevik.compose.extensions.appendAndStylePartOfText
import com.soldevik.compose.extensions.asAnnotatedString
import com.soldevik.designsystem.compose.button.UnderlineButton
import com.soldevik.designsystem.compose.button.UnderlineButtonStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.PricingDetailItem
import com.soldevik.support.cleaning.schedulecleaning.ui.PricedItemRow
import com.soldevik.textresource.composeString

/**
 * With three or fewer items, the collapsed view already shows every item, but the cover and the
 * view-all button still appear.
 */
@Composable
private fun ExpandableSessions(
    items: List<PricingDetailItem>,
    expanded: Boolean,
    onViewAllClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // If the sessions are not expanded we only show the first 3 items
    val displayItems = if (expanded) items else items.take(3)

    // animateContentSize animates the height change when expanded switches from three rows to the
    // full list.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box stacks the gradient on top of the list, and the cover aligns to the Box's bottom
        // edge so it fades out the last visible rows.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            PricedItemList(
                displayItems,
                Modifier.testTag("confirm_cleaning_sessions_list_tag")
            )

            /**
             * Gradient cover over the bottom of the collapsed list
             */
            SessionsGradientCover(
                visible = !expanded
            )
        }

        // The label counts all items, not just the three shown, and the button hides once
        // expanded, so nothing here collapses the list again.
        AnimatedVisibility(visible = !expanded) {
            UnderlineButton(
                text = stringResource(R.string.confirm_cleaning_view_all, items.size),
                modifier = Modifier.testTag("confirm_cleaning_view_all_button_tag"),
                style = UnderlineButtonStyle.BOLD,
                onClick = onViewAllClick
            )
        }
    }
}

@Composable
private fun BoxScope.SessionsGradientCover(visible: Boolean) {
    // The gradient runs from the transparent surface color down to the opaque one, so the rows
    // beneath blend into the background.
    val gradient = listOf(
        BgTheme.bgSurfaceColors.surfacePrimary.copy(alpha = 0f),
        BgTheme.bgSurfaceColors.surfacePrimary
    )

    val gradientBrush = Brush.verticalGradient(gradient)

    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.BottomCenter)
    ) {
        Spacer(
            modifier = Modifier
                .background(brush = gradientBrush)
                .fillMaxWidth()
                .height(80.dp)
        )
    }
}

@Composable
private fun PricedItemList(
    items: List<PricingDetailItem>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach {
            when (it) {
                is PricingDetailItem.FeeItem -> {
                    /**
                     * Example Case: "Bed Linens and Towels" - "Fee 2$"
                     * The fee is appended to the text and styled as caption1
                     */
                    PricedItemRow(
                        text = buildAnnotatedString {
                            val spanStyle = BgTheme.typography.caption1.toSpanStyle()
                            val fee = it.fee.composeString()
                            // The fee is joined after the text with a space, and only the fee part
                            // gets the caption style, e.g. "Bed Linens and Towels 2$" with just
                            // "2$" styled.
                            appendAndStylePartOfText(
                                fullText = "${it.text.composeString()} $fee",
                                partOfTheText = fee to spanStyle
                            )
                        },
                        price = it.price
                    )
                }
                is PricingDetailItem.IncludedItem -> {
                    /**
                     * Included items will have no price
                     */
                    IncludedItemRow(text = it.text.composeString())
                }
                is PricingDetailItem.PricedItem -> {
                    PricedItemRow(text = it.text.composeString().asAnnotatedString(), price = it.price)
                }
            }
        }
    }
}
