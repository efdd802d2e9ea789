/*
 * Builds the shortcuts section of the place screen: a photo pager whose height comes from the
 * screen width, then a title block, then one divided row per shortcut item. ShortcutsSection lays
 * out the parts and hands every item to ShortcutsSectionItem. That function maps each
 * ShortcutsItem variant to one of two row styles. MoveIn and MoveOut use a row where only an
 * optional button is clickable. EssentialStayGuide and ScheduleCleaning use a whole-row clickable
 * cell with a trailing caret. Click handlers are passed down as lambdas, and the test tags are
 * public constants so UI tests can find the nodes.
 */
package com.soldevik.myplace.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.icon.mirroringCarretIcon
import com.soldevik.designsystem.compose.inspectiondata.ProvideInspectionData
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.core.imageload.ImageLoader
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.myplace.ui.items.MyPlaceItem
import com.soldevik.myplace.ui.items.ShortcutsItem
import com.soldevik.textresource.composeString

/**
 * Test tags for UI tests. The cell title, body and button tags are used by both
 * ShortcutsSectionButton and ShortcutsSectionCell, so a test matching one of them may find a node
 * in several rows.
 */
const val SHORTCUTS_SECTION_TAG = "shortcuts_section_tag"
const val SHORTCUTS_SECTION_PHOTO_LIST_TAG = "shortcuts_section_photo_list_tag"
const val SHORTCUTS_SECTION_PHOTO_TAG = "shortcuts_section_photo_tag"
const val SHORTCUTS_SECTION_TITLE_TAG = "shortcuts_section_title_tag"
const val SHORTCUTS_SECTION_DETAILS_TAG = "shortcuts_section_details_tag"
const val SHORTCUTS_SECTION_MOVE_IN_CELL_TAG = "shortcuts_section_move_in_cell_tag"
const val SHORTCUTS_SECTION_CELL_TITLE_TAG = "shortcuts_section_cell_title_tag"
const val SHORTCUTS_SECTION_CELL_BODY_TAG = "shortcuts_section_cell_body_tag"
const val SHORTCUTS_SECTION_CELL_BUTTON_TAG = "shortcuts_section_cell_button_tag"
const val SHORTCUTS_SECTION_ESSENTIAL_GUIDE_CELL_TAG = "shortcuts_section_essential_guide_cell_tag"
const val SHORTCUTS_SECTION_MOVE_OUT_CELL_TAG = "shortcuts_section_move_out_cell_tag"
const val SHORTCUTS_SECTION_SCHEDULE_CLEANING_CELL_TAG =
    "shortcuts_section_schedule_cleaning_cell_tag"

/**
 * Vertical half of paddingModifier; HorizontalPadding is internal so other files in the module can
 * line up with this section.
 */
private val VerticalPadding = 8.dp
internal val HorizontalPadding = 16.dp
/**
 * One shared padding of 16dp sideways and 8dp vertically for the title, every divider and every
 * item. The photo pager does not get it, so the photos run edge to edge. Modifier values are
 * immutable, so a single top-level instance can be reused by every caller.
 */
private val paddingModifier = Modifier.padding(HorizontalPadding, VerticalPadding)

/**
 * Stateless entry point: all data comes from item and all taps go out through the callbacks. Only
 * onSeeMoveOutDetailsClick carries a value, the inbox item id of a MoveOut entry.
 */
@Composable
fun ShortcutsSection(
    item: MyPlaceItem.Shortcuts,
    onPhotoClick: () -> Unit,
    onEssentialStayGuideClick: () -> Unit,
    onScheduleCleaningClick: () -> Unit,
    onSeeMoveInDetailsClick: () -> Unit,
    onSeeMoveOutDetailsClick: (inboxItemId: Int) -> Unit,
) {
    Column(
        modifier = Modifier.testTag(SHORTCUTS_SECTION_TAG),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The page count lambda reads item.photoUrls.size, so seven URLs give seven pages and an
        // empty list gives none. rememberPagerState keeps the current page across recompositions.
        // The height follows calculateShortcutPhotoHeight, so a 360dp-wide screen gives a
        // 240dp-tall pager. Every photo calls the same onPhotoClick, so the handler is not told
        // which photo was tapped.
        ShortcutsPager(
            items = item.photoUrls,
            pagerState = rememberPagerState { item.photoUrls.size },
            modifier = Modifier
                .testTag(SHORTCUTS_SECTION_PHOTO_LIST_TAG)
                .height(calculateShortcutPhotoHeight())
                .fillMaxWidth()
        ) { photoUrl ->
            ImageLoader(
                url = photoUrl,
                modifier = Modifier
                    .testTag(SHORTCUTS_SECTION_PHOTO_TAG)
                    .clickable(onClick = onPhotoClick)
                    .fillMaxSize(),
                shape = RoundedCornerShape(0.dp),
            )
        }
        // Inner column with tighter 8dp spacing than the outer 16dp, so the title, dividers and
        // rows sit closer together than the pager and the text block.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ShortcutsSectionTitle(item.propertyName, item.propertyDetails, paddingModifier)
            // The divider is drawn before each item, not after. This puts a line between the title
            // and the first row and none after the last row. An empty items list shows only the
            // title.
            item.items.forEach {
                BgDivider(paddingModifier)
                ShortcutsSectionItem(
                    item = it,
                    onEssentialStayGuideClick = onEssentialStayGuideClick,
                    onScheduleCleaningClick = onScheduleCleaningClick,
                    onSeeMoveInDetailsClick = onSeeMoveInDetailsClick,
                    onSeeMoveOutDetailsClick = onSeeMoveOutDetailsClick,
                    modifier = paddingModifier,
                )
            }
        }
    }
}

@Composable
private fun ShortcutsSectionItem(
    item: ShortcutsItem,
    onEssentialStayGuideClick: () -> Unit,
    onScheduleCleaningClick: () -> Unit,
    onSeeMoveInDetailsClick: () -> Unit,
    onSeeMoveOutDetailsClick: (inboxItemId: Int) -> Unit,
    modifier: Modifier,
) {
    // EssentialStayGuide is matched without is, so it is a single object; the other three variants
    // carry data. MoveIn takes its icon from the item, while the other variants use fixed
    // illustrations.
    when (item) {
        is ShortcutsItem.MoveIn -> {
            // For MoveIn the description is a string resource id resolved with stringResource,
            // while the title is a TextResource. If button is null, ShortcutsSectionButton draws
            // no button; its row has no click of its own, so onSeeMoveInDetailsClick is then
            // unreachable.
            ShortcutsSectionButton(
                icon = item.icon,
                title = item.title.composeString(),
                description = stringResource(item.description),
                buttonText = item.button?.let { stringResource(it) },
                onClick = onSeeMoveInDetailsClick,
                modifier = modifier.testTag(SHORTCUTS_SECTION_MOVE_IN_CELL_TAG),
            )
        }

        ShortcutsItem.EssentialStayGuide -> {
            // The title and description come from fixed string resources; the variant has no data
            // of its own.
            ShortcutsSectionCell(
                icon = Icons.Illustrations.realEstateActionHouseStar,
                title = stringResource(R.string.my_place_shortcuts_essential_stay_guide_title),
                description = stringResource(R.string.my_place_shortcuts_essential_stay_guide_description),
                onClick = onEssentialStayGuideClick,
                modifier = modifier.testTag(SHORTCUTS_SECTION_ESSENTIAL_GUIDE_CELL_TAG),
            )
        }

        is ShortcutsItem.MoveOut -> {
            // This row shows its button only when item.button is not null, the same rule as
            // MoveIn.
            ShortcutsSectionButton(
                icon = Icons.Illustrations.realEstateActionHouseInfo,
                title = item.title.composeString(),
                description = item.description.composeString(),
                buttonText = item.button?.let { stringResource(it) },
                onClick = remember(item, onSeeMoveOutDetailsClick) {
                    {
                        // With a null inboxItemId a tap on the button does nothing, because the
                        // callback needs an Int.
                        item.inboxItemId?.let {
                            onSeeMoveOutDetailsClick(it)
                        }
                    }
                },
                modifier = modifier.testTag(SHORTCUTS_SECTION_MOVE_OUT_CELL_TAG),
            )
        }

        is ShortcutsItem.ScheduleCleaning -> {
            // The title is a fixed resource, but the description comes from the item, so its text
            // can vary per item.
            ShortcutsSectionCell(
                icon = Icons.Illustrations.cleaningSpray,
                title = stringResource(R.string.my_place_shortcuts_schedule_cleaning_title),
                description = item.description.composeString(),
                onClick = onScheduleCleaningClick,
                modifier = modifier.testTag(SHORTCUTS_SECTION_SCHEDULE_CLEANING_CELL_TAG),
            )
        }
    }
}

/**
 * Name in h2 above optional details in body1. spacedBy adds its 16dp only between children, so
 * with null details there is no trailing gap.
 */
@Composable
internal fun ShortcutsSectionTitle(
    name: String,
    details: TextResource?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        BgText(
            text = name,
            style = BgTheme.typography.h2,
            modifier = Modifier.testTag(SHORTCUTS_SECTION_TITLE_TAG),
        )
        if (details != null) {
            BgText(
                text = details.composeString(),
                style = BgTheme.typography.body1,
                modifier = Modifier.testTag(SHORTCUTS_SECTION_DETAILS_TAG),
            )
        }
    }
}

/**
 * Row whose only click target is the DefaultButton. Without buttonText it shows just the icon,
 * title and description, and onClick is never used.
 */
@Composable
internal fun ShortcutsSectionButton(
    icon: DrawableResource.Illustration,
    title: String,
    description: String,
    buttonText: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A 32dp illustration with 4dp top padding, pinned to the top so it stays beside the title
        // when the description wraps onto several lines.
        Illustration(
            drawableRes = icon,
            size = IllustrationSize.Custom(32.dp),
            modifier = Modifier
                .align(Alignment.Top)
                .padding(top = 4.dp),
        )
        // weight(1f) gives the text column all the width left over after the icon, so long text
        // wraps instead of pushing the icon away.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1.0f),
        ) {
            BgText(
                text = title,
                style = BgTheme.typography.h4,
                modifier = Modifier.testTag(SHORTCUTS_SECTION_CELL_TITLE_TAG),
            )
            BgText(
                text = description,
                style = BgTheme.typography.body2,
                modifier = Modifier
                    .testTag(SHORTCUTS_SECTION_CELL_BODY_TAG)
                    .padding(top = 8.dp),
            )
            if (buttonText != null) {
                DefaultButton(
                    text = buttonText,
                    onClick = onClick,
                    modifier = Modifier
                        .testTag(SHORTCUTS_SECTION_CELL_BUTTON_TAG)
                        .padding(top = 16.dp),
                )
            }
        }
    }
}

@Composable
internal fun ShortcutsSectionCell(
    icon: DrawableResource.Illustration,
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable is applied before the caller's modifier, so the caller's padding sits inside the
    // click area. The padding from paddingModifier is therefore part of the touch target and the
    // ripple.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Illustration(
            drawableRes = icon,
            modifier = Modifier
                .align(Alignment.Top)
                .padding(top = 4.dp),
            size = IllustrationSize.Custom(32.dp),
        )
        // The weighted column fills the width between the illustration and the caret, keeping the
        // caret at the end edge.
        Column(modifier = Modifier.weight(1.0f)) {
            BgText(
                text = title,
                style = BgTheme.typography.h4,
                modifier = Modifier.testTag(SHORTCUTS_SECTION_CELL_TITLE_TAG),
            )
            BgText(
                text = description,
                style = BgTheme.typography.body2,
                modifier = Modifier
                    .testTag(SHORTCUTS_SECTION_CELL_BODY_TAG)
                    .padding(top = 8.dp),
            )
        }
        // The caret is centred vertically while the illustration stays top-aligned, so in tall
        // rows the two icons do not line up.
        BgIcon(
            modifier = Modifier.align(Alignment.CenterVertically),
            drawableRes = mirroringCarretIcon(),
            size = BgIconSize.Small,
        )
    }
}

// Two thirds of the screen width.
@Composable
fun calculateShortcutPhotoHeight(): Dp =
    (LocalConfiguration.current.screenWidthDp.dp * 2) / 3

/**
 * Preview with seven placeholder URLs and one item of each ShortcutsItem variant. The callbacks do
 * nothing, and the content is wrapped in BgTheme and ProvideInspectionData with an empty map.
 */
@Composable
fun ShortcutsSectionPreview() {
    // inboxItemId is 123, not null, so the move-out button's tap path reaches the callback. The
    // ScheduleCleaning description passes one format argument to its string resource.
    val item = MyPlaceItem.Shortcuts(
        propertyName = "Sample Residence - 100 Example Ave",
        propertyDetails = TextResource.fromText("Floor: 19 • Apartment: 1912"),
        photoUrls = listOf(
            "dummy url",
            "dummy url",
            "dummy url",
            "dummy url",
            "dummy url",
            "dummy url",
            "dummy url",
        ),
        items = listOf(
            ShortcutsItem.MoveIn(
                icon = Icons.Illustrations.realEstateActionHouseKey,
                title = TextResource.fromStringId(R.string.my_place_shortcuts_move_in_available_title),
                description = R.string.my_place_shortcuts_move_in_available_description,
                button = R.string.my_place_shortcuts_move_in_available_button,
            ),
            ShortcutsItem.EssentialStayGuide,
            ShortcutsItem.MoveOut(
                inboxItemId = 123,
                title = TextResource.fromStringId(R.string.my_place_shortcuts_move_out_today_title),
                description = TextResource.fromStringId(R.string.my_place_shortcuts_move_out_available_description),
                button = R.string.my_place_shortcuts_move_out_button,
            ),
            ShortcutsItem.ScheduleCleaning(
                description = TextResource.fromStringId(
                    R.string.my_place_shortcuts_schedule_cleaning_description,
                    "cleaning, laundry, ironing and linen/towel"
                )
            )
        ),
    )
    BgTheme {
        ProvideInspectionData(emptyMap()) {
            ShortcutsSection(
                item = item,
                onPhotoClick = {},
                onEssentialStayGuideClick = {},
                onScheduleCleaningClick = {},
                onSeeMoveInDetailsClick = {},
                onSeeMoveOutDetailsClick = {},
            )
        }
    }
}

/**
 * Title preview with details set, so both text lines and the 16dp gap between them are shown.
 */
@Composable
fun ShortcutsSectionTitlePreview() {
    BgTheme {
        ShortcutsSectionTitle(
            name = "Sample Residence - 100 Example Ave",
            details = TextResource.fromText("Floor: 19 • Apartment: 1912"),
        )
    }
}

/**
 * Button-row preview with buttonText set, so the DefaultButton is drawn.
 */
@Composable
fun ShortcutsSectionButtonPreview() {
    BgTheme {
        ShortcutsSectionButton(
            icon = Icons.Illustrations.realEstateActionHouseKey,
            title = stringResource(R.string.my_place_shortcuts_move_in_available_title),
            description = stringResource(R.string.my_place_shortcuts_move_in_available_description),
            buttonText = stringResource(R.string.my_place_shortcuts_move_in_available_button),
            onClick = {},
        )
    }
}

/**
 * Cell preview using the essential stay guide strings and illustration, showing the trailing
 * caret.
 */
@Composable
fun ShortcutsSectionCellPreview() {
    BgTheme {
        ShortcutsSectionCell(
            icon = Icons.Illustrations.realEstateActionHouseStar,
            title = stringResource(R.string.my_place_shortcuts_essential_stay_guide_title),
            description = stringResource(R.string.my_place_shortcuts_essential_stay_guide_description),
            onClick = {},
        )
    }
}
