/*
 * Shows affiliate offers as a titled horizontal pager of tappable cards, with a dot indicator
 * below it when there is more than one offer. AffiliateSection holds the pager state and a
 * remembered minimum height. Each card reports its measured height back into that state, and the
 * section raises the minimum so that cards match the tallest one seen. Cards pass their text to
 * AffiliateTextArea and send taps to the caller's onAffiliateClick along with the tapped item. The
 * tag constants at the end let UI tests find the section, the pager and the parts of each card.
 */
package com.soldevik.myplace.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldevik.compose.extensions.pxToDp
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.pager.DottedPagerIndicator
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.myplace.ui.items.AffiliateItem
import com.soldevik.myplace.ui.items.MyPlaceItem

/**
 * Used as the horizontal inset of both the title and the cards, and again as each card's inner
 * padding.
 */
private val contentPadding = 16.dp
/**
 * The shadow, border and clip of a card all use this one shape, so their corners line up.
 */
private val sectionShape = RoundedCornerShape(16.dp)

@Composable
fun AffiliateSection(
    item: MyPlaceItem.AffiliatesSectionItem,
    onAffiliateClick: (AffiliateItem) -> Unit
) {
    Column(
        modifier = Modifier.testTag(AFFILIATE_SECTION_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BgText(
            text = stringResource(id = R.string.my_place_affiliates_title),
            style = BgTheme.typography.h3,
            modifier = Modifier
                .padding(bottom = 32.dp)
                .padding(horizontal = contentPadding),
            color = BgTheme.bgTextColors.textPrimary
        )
        val affiliateItems = item.items
        // The page count comes from the list size, so an empty list gives zero pages and the page
        // lambda below only ever indexes valid positions.
        val state = rememberPagerState(pageCount = { affiliateItems.size })
        // Held in remember, so it survives recomposition and only ever grows.
        var minHeight: Dp by remember { mutableStateOf(0.dp) }
        // Raw pixel height of whichever card was laid out last. Writing it triggers a
        // recomposition, which folds the value into minHeight through pxToDp.
        var currentCardHeightPx by remember { mutableIntStateOf(0) }
        // Keeps every card at least as tall as the tallest one measured so far
        minHeight = maxOf(minHeight, currentCardHeightPx.pxToDp())
        // Example: if the first card measures 120dp and the second 150dp, then once the second
        // reports, minHeight becomes 150dp and the first card is stretched to 150dp as well.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .testTag(AFFILIATE_SECTION_PAGER_TAG)
                .fillMaxWidth()
        ) { page ->
            val affiliateItem = affiliateItems[page]
            // The horizontal padding sits outside the card's shadow and background, which leaves a
            // gap between pages. It does not change the height that onGloballyPositioned reports.
            AffiliateCard(
                item = affiliateItem,
                onAffiliateClick = onAffiliateClick,
                modifier = Modifier
                    .testTag(affiliateItem.value)
                    .padding(horizontal = contentPadding)
                    .heightIn(min = minHeight)
                    .onGloballyPositioned { coordinates ->
                        currentCardHeightPx = coordinates.size.height
                    }
            )
        }

        // Hidden for a single offer. If the list size crosses that threshold, the indicator
        // animates in or out.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            visible = (affiliateItems.size > 1)
        ) {
            DottedPagerIndicator(
                pagerState = state,
                modifier = Modifier.padding(top = 16.dp),
                color = BgTheme.bgTextColors.textPrimary
            )
        }

    }
}

@Composable
private fun AffiliateCard(
    item: AffiliateItem,
    onAffiliateClick: (AffiliateItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip comes before clickable so the press ripple stays inside the rounded corners.
    // Padding comes last, so the padded area is part of the tappable surface.
    val cardModifier = modifier
        .shadow(
            elevation = 8.dp,
            shape = sectionShape
        )
        .background(BgTheme.bgSurfaceColors.surfacePrimary)
        .border(
            width = 1.dp,
            color = BgTheme.bgBorderColors.borderPrimary,
            shape = sectionShape
        )
        .clip(shape = sectionShape)
        .clickable { onAffiliateClick(item) }
        .padding(contentPadding)

    Row(
        modifier = cardModifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // item.title and item.description are string resource ids. weight(1f) gives the text
        // whatever width the illustration leaves, so long text wraps rather than pushing the icon
        // aside.
        AffiliateTextArea(
            title = stringResource(id = item.title),
            details = stringResource(id = item.description),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
        )

        Illustration(
            modifier = Modifier.testTag(AFFILIATE_SECTION_CARD_ICON_TAG),
            drawable = item.icon,
            size = IllustrationSize.Medium
        )
    }
}

@Composable
private fun AffiliateTextArea(
    title: String,
    details: String,
    modifier: Modifier
) {
    // The title and details are stacked with 8dp between them and aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BgText(
            text = title,
            style = BgTheme.typography.h4,
            modifier = Modifier.testTag(AFFILIATE_SECTION_CARD_TITLE_TAG),
            color = BgTheme.bgTextColors.textPrimary
        )
        BgText(
            text = details,
            style = BgTheme.typography.caption1,
            modifier = Modifier.testTag(AFFILIATE_SECTION_CARD_DETAILS_TAG),
            color = BgTheme.bgTextColors.textTertiary
        )
    }
}

@Preview(name = "Light")
@Composable
fun AffiliatePreview() {
    BgTheme {
        // A single item is passed, so this preview renders without the dot indicator.
        AffiliateSection(
            item = MyPlaceItem.AffiliatesSectionItem(
                items = listOf(AffiliateItem.E_SIM)
            ),
            onAffiliateClick = { },
        )
    }
}

/**
 * Each page also gets its own tag from affiliateItem.value, so tests can tell cards apart inside
 * the pager.
 */
const val AFFILIATE_SECTION_PAGER_TAG = "affiliate_section_pager_tag"
const val AFFILIATE_SECTION_TAG = "affiliate_section_tag"
const val AFFILIATE_SECTION_CARD_TITLE_TAG = "affiliate_section_card_tag"
const val AFFILIATE_SECTION_CARD_DETAILS_TAG = "affiliate_section_card_details_tag"
const val AFFILIATE_SECTION_CARD_ICON_TAG = "affiliate_section_card_icon_tag"
