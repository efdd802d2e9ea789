/*
 * Lays out a full-width list row with a leading icon, a title of up to two lines, a subtitle, a
 * trailing icon and a one-line caption, all placed by ConstraintLayout. The public overload wraps
 * each nullable icon and its size through ListIcon and turns a null caption into an empty string.
 * It then calls the private overload, which creates one reference per slot and hands the
 * references to a small ConstraintLayoutScope extension for each slot. The slots depend on one
 * another's references: the icons center on the title's bottom, and the text starts after the
 * leading icon and ends before the trailing icon. So when a referenced slot is hidden, the margins
 * switch to their gone values.
 */
package com.soldevik.designsystem.compose.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.soldevik.designsystem.compose.constraintlayout.computeVisibility
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * A null indicativeCaption becomes an empty string through orEmpty, so the private layout always
 * gets a non-null caption, which is later passed to computeVisibility.
 */
@ExperimentalComposeUiApi
@Composable
fun BgListItemTitleIndicator(
    leadingIcon: DrawableResource?,
    leadingIconSize: BgIconSize = BgIconSize.Medium,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleMaxLines: Int = 2,
    indicativeCaption: String? = null, // Indicative Caption under subtitle
    trailingIcon: DrawableResource? = null,
    trailingIconSize: BgIconSize = BgIconSize.Small
) = BgListItemTitleIndicator(
    leadingIcon = ListIcon(icon = leadingIcon, size = leadingIconSize),
    title = title,
    subtitle = subtitle,
    subtitleMaxLines = subtitleMaxLines,
    modifier = modifier,
    indicativeCaption = indicativeCaption.orEmpty(),
    trailingIcon = ListIcon(icon = trailingIcon, size = trailingIconSize)
)

/**
 * Takes already built icon composables; each testTag here and in the slots gives that part of the
 * row a fixed tag.
 */
@ExperimentalComposeUiApi
@Composable
private fun BgListItemTitleIndicator(
    leadingIcon: @Composable () -> Unit,
    title: String,
    subtitle: String,
    subtitleMaxLines: Int,
    modifier: Modifier,
    indicativeCaption: String,
    trailingIcon: @Composable () -> Unit,
) = ConstraintLayout(
    modifier = modifier
        .fillMaxWidth()
        .background(BgTheme.bgListItemTheme.containerColor)
        .testTag("ListItemTag")
) {

    // The five references are bound in destructuring order, so reordering these names would attach
    // constraints to the wrong slot.
    val (leadingIconRef, titleRef, subtitleRef, trailingIconRef, indicativeCaptionRef) = createRefs()

    LeadingIcon(leadingIconRef, titleRef, leadingIcon)
    Title(title, titleRef, leadingIconRef, trailingIconRef)
    Subtitle(
        subtitle,
        subtitleMaxLines,
        subtitleRef,
        titleRef,
        leadingIconRef,
        trailingIconRef,
        indicativeCaptionRef
    )
    TrailingIcon(trailingIconRef, titleRef, trailingIcon)
    IndicativeCaption(indicativeCaption, indicativeCaptionRef, leadingIconRef)
}

@Composable
@ExperimentalComposeUiApi
private fun ConstraintLayoutScope.LeadingIcon(
    leadingIconRef: ConstrainedLayoutReference,
    titleRef: ConstrainedLayoutReference,
    icon: @Composable () -> Unit
) = Box(
    modifier = Modifier
        .testTag("LeadingIconTag")
        .constrainAs(leadingIconRef) {
            // The icon's vertical center sits on the title's bottom edge, so a 24dp-high icon
            // reaches 12dp above that edge and moves down when the title wraps to a second line.
            centerAround(titleRef.bottom)
            start.linkTo(parent.start, margin = 16.dp)
            // When computeVisibility marks the icon gone, every text slot linked to
            // leadingIconRef.end uses its 16dp goneMargin instead of the 12dp margin.
            visibility = icon.computeVisibility()
        }
) {
    icon()
}

@Composable
private fun ConstraintLayoutScope.Title(
    title: String,
    titleRef: ConstrainedLayoutReference,
    leadingIconRef: ConstrainedLayoutReference,
    trailingIconRef: ConstrainedLayoutReference
) = BgText(
    modifier = Modifier
        .testTag("TitleTag")
        .constrainAs(titleRef) {
            top.linkTo(parent.top, margin = 12.dp)
            // With a visible leading icon the title starts 12dp after it; with the icon gone, the
            // 16dp goneMargin applies.
            start.linkTo(
                leadingIconRef.end,
                margin = 12.dp,
                goneMargin = 16.dp
            )
            // The margin and goneMargin are both 16dp, so the end inset stays 16dp whether or not
            // the trailing icon is shown.
            end.linkTo(
                trailingIconRef.start,
                margin = 16.dp,
                goneMargin = 16.dp
            )
            // fillToConstraints makes the width span only the gap between the start and end links,
            // so the two-line ellipsis happens inside that gap.
            width = Dimension.fillToConstraints
        },
    text = title,
    style = BgTheme.typography.subtitle1,
    color = BgTheme.bgTextThemeColors.textColorPrimary,
    overflow = TextOverflow.Ellipsis,
    maxLines = 2
)

@Composable
@ExperimentalComposeUiApi
private fun ConstraintLayoutScope.Subtitle(
    subtitle: String,
    subtitleMaxLines: Int,
    subtitleRef: ConstrainedLayoutReference,
    titleRef: ConstrainedLayoutReference,
    leadingIconRef: ConstrainedLayoutReference,
    trailingIconRef: ConstrainedLayoutReference,
    indicativeCaptionRef: ConstrainedLayoutReference
) = BgText(
    modifier = Modifier
        .testTag("SubtitleTag")
        .constrainAs(subtitleRef) {
            top.linkTo(titleRef.bottom, margin = 2.dp)
            start.linkTo(
                leadingIconRef.end,
                margin = 12.dp,
                goneMargin = 16.dp
            )
            end.linkTo(
                trailingIconRef.start,
                margin = 16.dp,
                goneMargin = 16.dp
            )
            // Sets the row's lower spacing: 6dp above a visible caption, or the 14dp goneMargin
            // when the caption is gone.
            bottom.linkTo(indicativeCaptionRef.top, margin = 6.dp, goneMargin = 14.dp)
            width = Dimension.fillToConstraints
        },
    text = subtitle,
    style = BgTheme.typography.body1,
    color = BgTheme.bgTextThemeColors.textColorPrimary,
    overflow = TextOverflow.Ellipsis,
    maxLines = subtitleMaxLines
)

@Composable
@ExperimentalComposeUiApi
private fun ConstraintLayoutScope.TrailingIcon(
    trailingIconRef: ConstrainedLayoutReference,
    titleRef: ConstrainedLayoutReference,
    icon: @Composable () -> Unit
) = Box(
    modifier = Modifier
        .testTag("TrailingIconTag")
        .constrainAs(trailingIconRef) {
            // Uses the same visibility rule as the leading icon, with the icon's center likewise
            // placed on the title's bottom edge.
            visibility = icon.computeVisibility()
            centerAround(titleRef.bottom)
            end.linkTo(parent.end, margin = 16.dp)
        }
) {
    icon()
}

@Composable
@ExperimentalComposeUiApi
private fun ConstraintLayoutScope.IndicativeCaption(
    indicativeCaption: String,
    indicativeCaptionRef: ConstrainedLayoutReference,
    leadingIconRef: ConstrainedLayoutReference
) = BgText(
    modifier = Modifier
        .testTag("IndicativeCaptionTag")
        .constrainAs(indicativeCaptionRef) {
            // Hiding the caption switches the subtitle's bottom spacing to its gone value, while
            // the caption itself stays 10dp above the parent bottom and one line tall.
            visibility = indicativeCaption.computeVisibility()
            start.linkTo(
                leadingIconRef.end,
                margin = 12.dp,
                goneMargin = 16.dp
            )
            bottom.linkTo(parent.bottom, margin = 10.dp)
            width = Dimension.fillToConstraints
        },
    text = indicativeCaption,
    style = BgTheme.typography.button,
    color = BgTheme.colors.primary,
    maxLines = 1
)

@Composable
@Preview
@Suppress("FunctionNaming")
fun BgListItemTitleIndicatorPreview() = BgTheme {}
