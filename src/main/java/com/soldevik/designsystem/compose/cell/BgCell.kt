/*
 * Renders a design-system list cell: a row holding an optional start accessory, a title-over-body
 * text column and an optional end accessory, then a caption and a button indented to line up with
 * that text column. BgCell resolves its aliased parameters and picks one colour set from the theme
 * by style. It hands that set to every part it draws, so text and icon tints follow the style,
 * except the button, which uses the flat button theme colour. Each part draws nothing when its
 * argument is null, and each tags itself with one of the public tag constants below so tests can
 * find it.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soldevik.compose.semantics.setStyleId
import com.soldevik.designsystem.compose.badge.Accent
import com.soldevik.designsystem.compose.badge.BadgeType
import com.soldevik.designsystem.compose.badge.BgBadge
import com.soldevik.designsystem.compose.badge.Counter
import com.soldevik.designsystem.compose.badge.Indicator
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.IconWithBackground
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.icon.mirroringCarretIcon
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * A composable function for a cell component in the Design System.
 *
 * Note: When using the icon type for the start accessory, the caption and button are padded by Icon Size + Row Spacing.
 *
 * @param modifier Modifier for customizing the layout
 * @param body Optional body
 * @param title Optional title
 * @param caption Optional caption
 * @param button Optional button
 * @param startAccessory Optional start accessory
 * @param endAccessory Optional end accessory
 * @param contentPadding Padding values to be applied to the content of the Cell
 * @param style Style of the Cell (Normal, Accent, Destructive)
 */
@Composable
fun BgCell(
    modifier: Modifier = Modifier,
    body: CellBody? = null,
    title: CellTitle? = null,
    caption: CellCaption? = null,
    button: CellButton? = null,
    startAccessory: CellStartAccessory? = null,
    endAccessory: CellEndAccessory? = CellEndAccessory.Chevron,
    style: BgCellStyle = BgCellStyle.NORMAL,
    contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp),
    // The same slots under the other names callers give them; pass one of each.
    bodyText: CellBody? = body,
    subtitle: CellBody? = bodyText,
    subHeadline: CellBody? = subtitle,
    cellBody: CellBody? = subHeadline,
    headline: CellTitle? = title,
    cellTitle: CellTitle? = headline,
    footer: CellCaption? = caption,
    icon: CellStartAccessory? = startAccessory,
    cellEndAccessory: CellEndAccessory? = endAccessory,
    padding: PaddingValues = contentPadding,
    paddingValues: PaddingValues = padding,
) {
    // Only the last name in each alias chain is read. Defaults flow body → bodyText → subtitle →
    // subHeadline → cellBody, so passing body = A and subtitle = B shows B: any name later in a
    // chain overrides the ones before it.
    val body = cellBody
    val title = cellTitle
    val caption = footer
    val startAccessory = icon
    // Because endAccessory defaults to Chevron, every cell shows a chevron unless the caller
    // passes null through one of the end accessory names.
    val endAccessory = cellEndAccessory
    val contentPadding = paddingValues

    val colorsForStyle = getColorsForStyle(
        style,
        BgTheme.bgCellTheme
    )
    // Vertical padding adds to contentPadding rather than replacing it. With
    // legacyCellPaddingValues the cell gets 16dp at both sides, 8 + 4 = 12dp at the top and 8 + 6
    // = 14dp at the bottom.
    Column(
        modifier = modifier
            .semantics { setStyleId(style) }
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .padding(contentPadding)
    ) {
        MainContent(
            body = body,
            title = title,
            accessory = startAccessory,
            endAccessory = endAccessory,
            bgCellThemeColors = colorsForStyle
        )

        // Indents the caption and button by the start accessory's width plus the 16dp row spacing,
        // so they start where the title and body start. Custom content has no known size, so it
        // and a missing accessory get no indent.
        val captionButtonStartPadding = when (startAccessory) {
            is CellStartAccessory.ElevatedIcon -> ElevatedIconSize.dp + MainContentSpacing
            is CellStartAccessory.FlatIcon -> FlatIconSize.dp + MainContentSpacing
            is CellStartAccessory.ThumbnailIcon -> ThumbnailIconSize.dp + MainContentSpacing
            is CellStartAccessory.Custom, null -> 0.dp
        }

        Column(modifier = Modifier.padding(start = captionButtonStartPadding)) {

            Caption(
                caption = caption,
                bgCellThemeColors = colorsForStyle
            )

            Button(button = button)
        }
    }
}

/**
 * Maps each style to its colour set from the cell theme. The when has no else branch, so a new
 * style value fails to compile until it is mapped here.
 */
private fun getColorsForStyle(
    bgCellStyle: BgCellStyle,
    bgCellTheme: BgCellTheme
) = when (bgCellStyle) {
    BgCellStyle.NORMAL -> bgCellTheme.normalStyleColors
    BgCellStyle.ACCENT -> bgCellTheme.accentStyleColors
    BgCellStyle.DESTRUCTIVE -> bgCellTheme.destructiveStyleColors
}

@Composable
private fun MainContent(
    body: CellBody?,
    title: CellTitle?,
    accessory: CellStartAccessory?,
    endAccessory: CellEndAccessory?,
    bgCellThemeColors: BgCellThemeColors
) {
    // The weighted text column takes all width left over by the accessories, which keeps the end
    // accessory pinned to the end edge. The 16dp spacing is the same value BgCell adds into the
    // caption indent.
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MainContentSpacing)
    ) {
        StartAccessory(accessory = accessory, bgCellThemeColors = bgCellThemeColors)

        Column(modifier = Modifier.weight(1f)) {
            title?.let {
                Title(title = it, bgCellThemeColors = bgCellThemeColors)

                // The 2dp gap exists only when a title is shown, so a body-only cell has no stray
                // space above its text.
                Spacer(Modifier.height(2.dp))
            }
            body?.let {
                Body(body = it, bgCellThemeColors = bgCellThemeColors)
            }
        }

        // A flat end icon is moved to the top of the row only when a title is present. A chevron,
        // or a cell without a title, stays vertically centred.
        EndAccessory(
            accessory = endAccessory,
            bgCellThemeColors = bgCellThemeColors,
            shouldAlignToTop = endAccessory is CellEndAccessory.FlatIcon && title != null
        )
    }
}

@Composable
private fun Title(
    title: CellTitle,
    bgCellThemeColors: BgCellThemeColors
) {
    // Both variants render the same way and differ only in the text type they carry. Titles are
    // capped at two lines and ellipsized, with the size taken from the title's own style.
    when (title) {
        is CellTitle.Annotated -> {
            BgText(
                text = title.text,
                style = title.style.size.toTextStyle(),
                modifier = Modifier.testTag(BG_CELL_TITLE_TAG),
                color = bgCellThemeColors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        is CellTitle.Text -> {
            BgText(
                text = title.text,
                style = title.style.size.toTextStyle(),
                modifier = Modifier.testTag(BG_CELL_TITLE_TAG),
                color = bgCellThemeColors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Composable
private fun Body(
    body: CellBody,
    bgCellThemeColors: BgCellThemeColors
) {
    // Same rendering as Title but with the body tag. Body text is also capped at two lines and
    // ellipsized.
    when (body) {
        is CellBody.Annotated -> {
            BgText(
                text = body.text,
                style = body.style.size.toTextStyle(),
                modifier = Modifier.testTag(BG_CELL_BODY_TAG),
                color = bgCellThemeColors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        is CellBody.Text -> {
            BgText(
                text = body.text,
                style = body.style.size.toTextStyle(),
                modifier = Modifier.testTag(BG_CELL_BODY_TAG),
                color = bgCellThemeColors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Composable
private fun ColumnScope.Caption(
    caption: CellCaption?,
    bgCellThemeColors: BgCellThemeColors
) {
    // Returning before the spacer means a missing caption adds no 4dp gap either.
    caption ?: return
    Spacer(Modifier.height(4.dp))

    // Unlike the title and body, the caption has no line limit or overflow rule, so long captions
    // wrap freely using caption1 typography.
    when (caption) {
        is CellCaption.Annotated -> {
            BgText(
                text = caption.text,
                style = BgTheme.typography.caption1,
                modifier = Modifier.testTag(BG_CELL_CAPTION_TAG),
                color = bgCellThemeColors.textColor
            )
        }

        is CellCaption.Text -> {
            BgText(
                text = caption.text,
                style = BgTheme.typography.caption1,
                modifier = Modifier.testTag(BG_CELL_CAPTION_TAG),
                color = bgCellThemeColors.textColor
            )
        }
    }
}

@Composable
private fun ColumnScope.Button(
    button: CellButton?,
) {
    // A missing button leaves no 8dp gap below the caption.
    button ?: return
    Spacer(Modifier.height(8.dp))

    // The button colour comes from the flat button theme's normal style, so it stays the same for
    // the accent and destructive cell styles.
    when (button) {
        is CellButton.Annotated -> {
            BgText(
                text = button.text,
                style = BgTheme.typography.button,
                modifier = Modifier.testTag(BG_CELL_BUTTON_TAG),
                color = BgTheme.colors.flatButtonTheme.normalStyleColor.textColor
            )
        }

        is CellButton.Text -> {
            BgText(
                text = button.text,
                style = BgTheme.typography.button,
                modifier = Modifier.testTag(BG_CELL_BUTTON_TAG),
                color = BgTheme.colors.flatButtonTheme.normalStyleColor.textColor
            )
        }
    }
}

@Composable
private fun StartAccessory(
    accessory: CellStartAccessory?,
    bgCellThemeColors: BgCellThemeColors
) {
    when (accessory) {
        is CellStartAccessory.ElevatedIcon -> {
            // The Box gives the elevated icon a BoxScope, so the badge can use align to sit on the
            // icon's corners instead of taking its own slot in the row.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                ElevatedStartAccessory(
                    icon = accessory.icon,
                    bgCellThemeColors = bgCellThemeColors,
                    badgeType = accessory.badgeType
                )
            }
        }

        is CellStartAccessory.FlatIcon -> {
            BgIcon(
                modifier = Modifier.testTag(BG_CELL_START_ACCESSORY_TAG),
                iconResource = accessory.icon,
                size = FlatIconSize,
                tint = bgCellThemeColors.startAccessoryIconColor
            )
        }

        is CellStartAccessory.ThumbnailIcon -> {
            Illustration(
                modifier = Modifier.testTag(BG_CELL_START_ACCESSORY_TAG),
                drawableRes = accessory.icon,
                size = ThumbnailIconSize,
            )
        }

        is CellStartAccessory.Custom -> {
            // Custom content is drawn as given, without the start accessory test tag or theme
            // tint.
            accessory.content.invoke()
        }

        null -> {}
    }
}

@Composable
private fun BoxScope.ElevatedStartAccessory(
    icon: DrawableResource.IconWithBackground,
    bgCellThemeColors: BgCellThemeColors,
    badgeType: BadgeType?
) {
    IconWithBackground(
        modifier = Modifier.testTag(BG_CELL_START_ACCESSORY_TAG),
        iconResource = icon,
        size = ElevatedIconSize,
        tint = bgCellThemeColors.startAccessoryIconColor
    )

    // Without a badge type only the icon is drawn.
    badgeType ?: return

    val _2Dp = 2.dp

    // Accent sits at the bottom end and is pushed 4 + 2 = 6dp right. Counter sits at the top end,
    // 6dp right and then 2dp up. Indicator gets no offset and is sized to a 12dp box at the top
    // end.
    val badgeModifier = when (badgeType) {
        is Accent -> {
            Modifier.align(Alignment.BottomEnd).offset(
                x = 4.dp.plus(_2Dp),
                y = 0.dp,
            )
        }

        is Counter -> {
            Modifier.align(Alignment.TopEnd).offset(
                x = 4.dp.plus(_2Dp),
                y = 0.dp,
            )
                // Shifts the counter up so it overlaps the top edge of the icon
                .offset(
                    x = 0.dp,
                    y = _2Dp.unaryMinus(),
                )
        }

        is Indicator -> {
            // The indicator is placed in a 12dp box at the top end corner of the icon
            Modifier.size(12.dp).align(Alignment.TopEnd)
        }
    }

    // The 2dp outer border uses the same value as the offsets, so the badge ring overlaps the
    // icon's edge by that amount.
    BgBadge(
        modifier = badgeModifier.testTag(BG_CELL_START_ACCESSORY_BADGE_TAG),
        type = badgeType,
        outerBorder = _2Dp
    )
}

@Composable
private fun RowScope.EndAccessory(
    accessory: CellEndAccessory?,
    bgCellThemeColors: BgCellThemeColors,
    shouldAlignToTop: Boolean
) {
    // A null end accessory draws nothing, which is how callers opt out of the default chevron.
    accessory ?: return
    val alignment = when {
        shouldAlignToTop -> Alignment.Top
        else -> Alignment.CenterVertically
    }

    // The chevron uses the small icon size and a flat end icon the medium one. The chevron comes
    // from mirroringCarretIcon rather than a fixed resource.
    val (icon, size) = when (accessory) {
        is CellEndAccessory.Chevron -> mirroringCarretIcon() to BgIconSize.Small
        is CellEndAccessory.FlatIcon -> accessory.icon to BgIconSize.Medium
    }

    BgIcon(
        modifier = Modifier
            .testTag(BG_CELL_END_ACCESSORY_TAG)
            .align(alignment),
        iconResource = icon,
        size = size,
        tint = bgCellThemeColors.endAccessoryIconColor
    )
}

/**
 * Test tags for locating each part of a cell in UI tests. Changing a value breaks any lookup that
 * uses the string.
 */
const val BG_CELL_BODY_TAG = "BgCellBodyTag"

const val BG_CELL_BUTTON_TAG = "BgCellButtonTag"

const val BG_CELL_CAPTION_TAG = "BgCellCaptionTag"

const val BG_CELL_END_ACCESSORY_TAG = "BgCellEndAccessoryTag"

const val BG_CELL_START_ACCESSORY_BADGE_TAG = "BgCellStartAccessoryBadgeTag"

const val BG_CELL_START_ACCESSORY_TAG = "BgCellStartAccessoryTag"

const val BG_CELL_TITLE_TAG = "BgCellTitleTag"

/**
 * Shared by the Row spacing in MainContent and the caption and button indent in BgCell, so
 * changing it keeps both aligned.
 */
private val MainContentSpacing = 16.dp
/**
 * These three sizes are used both to draw the start accessories and to compute the caption indent.
 * Change them here rather than at the call sites so the two stay in step.
 */
private val ElevatedIconSize = BgIconSize.Big
private val FlatIconSize = BgIconSize.Medium
private val ThumbnailIconSize = IllustrationSize.Custom(48.dp)

/**
 * Preset padding meant to be passed as contentPadding. It is added on top of the cell's built-in
 * 8dp vertical padding, not used in place of it.
 */
val legacyCellPaddingValues = PaddingValues(
    start = 16.dp,
    top = 4.dp,
    end = 16.dp,
    bottom = 6.dp
)
