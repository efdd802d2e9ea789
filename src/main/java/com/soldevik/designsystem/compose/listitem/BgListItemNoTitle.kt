/*
 * Renders a list row with one required main line, an optional caption below it and optional
 * leading and trailing icons, laid out with ConstraintLayout. The public composable reconciles
 * overlapping arguments (title versus subtitle, and three names for the leading icon) into one
 * main text, one caption and two icon lambdas. It then hands these to the private overload, which
 * only positions them. Each slot carries a test tag so UI tests can locate it.
 */
package com.soldevik.designsystem.compose.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.soldevik.designsystem.compose.constraintlayout.computeVisibility
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.BgIconSize.Medium
import com.soldevik.designsystem.compose.icon.BgIconSize.XSmall
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun BgListItemNoTitle(
    subtitle: String? = null,
    caption: String? = null,
    modifier: Modifier = Modifier,
    leadingIcon: DrawableResource? = null,
    leadingIconSize: BgIconSize = BgIconSize.Medium,
    trailingIcon: DrawableResource? = null,
    trailingIconSize: BgIconSize = BgIconSize.Small,
    // A title, when given, is the main line and the subtitle moves to the caption line. The leading
    // icon also comes under the other names callers give it; pass one.
    title: String? = null,
    startContent: DrawableResource? = leadingIcon,
    icon: DrawableResource? = startContent,
) {
    // Throws IllegalArgumentException when both title and subtitle are null, so callers must
    // supply at least one; title wins when both are set.
    val mainText = requireNotNull(title ?: subtitle)
    // An explicit caption is kept; otherwise the subtitle drops to the caption line only when a
    // title took the main line. Example: title "A", subtitle "B" and no caption give main "A" and
    // caption "B"; subtitle "B" alone gives main "B" and a null caption.
    val caption = caption ?: subtitle.takeIf { title != null }
    val subtitle = mainText
    // Through the default chain, icon wins over startContent, which wins over leadingIcon, so an
    // explicit icon overrides a leadingIcon passed alongside it.
    val leadingIcon = icon
    // The lambda-typed icon arguments make this call resolve to the private overload instead of
    // recursing, and orEmpty turns a null caption into a non-null String.
    BgListItemNoTitle(
        subtitle = subtitle,
        caption = caption.orEmpty(),
        modifier = modifier,
        leadingIcon = ListIcon(leadingIcon, leadingIconSize),
        trailingIcon = ListIcon(trailingIcon, trailingIconSize),
    )
}

@Composable
private fun BgListItemNoTitle(
    subtitle: String,
    caption: String,
    modifier: Modifier,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .testTag("ListItemTag"),
    ) {
        val (leadingIconRef, subtitleRef, captionRef, trailingIconRef) = createRefs()

        // leading icon
        Box(
            modifier = Modifier
                .testTag("LeadingIconTag")
                .constrainAs(leadingIconRef) {
                    // Visibility is computed from the icon lambda itself, and linking both top and
                    // bottom to the parent centres the icon vertically in the row.
                    visibility = leadingIcon.computeVisibility()
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        ) { leadingIcon() }

        // subtitle
        BgText(
            text = subtitle,
            style = BgTheme.typography.body1,
            color = BgTheme.bgTextThemeColors.textColorPrimary,
            modifier = Modifier
                .testTag("SubtitleTag")
                .constrainAs(subtitleRef) {
                    top.linkTo(parent.top, 12.dp)
                    // The third argument is the gone margin, used when the icon is gone, so the
                    // text keeps a 16dp inset either way.
                    start.linkTo(leadingIconRef.end, 16.dp, 16.dp)
                    end.linkTo(trailingIconRef.start, 16.dp, 16.dp)
                    // Leaves 8dp above a visible caption, and switches to a 14dp gone margin when
                    // the caption is gone, which matches the caption's own 14dp bottom inset.
                    bottom.linkTo(captionRef.top, 8.dp, 14.dp)
                    // The text takes exactly the width between its start and end links, so
                    // maxLines and ellipsis act within the space left by the icons.
                    width = Dimension.fillToConstraints
                },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // caption
        BgText(
            text = caption,
            style = BgTheme.typography.caption1,
            color = BgTheme.bgTextThemeColors.textColorPrimary,
            modifier = Modifier
                .testTag("CaptionTag")
                .constrainAs(captionRef) {
                    visibility = caption.computeVisibility()
                    // The caption reuses the subtitle's horizontal bounds, so it inherits the icon
                    // spacing without linking to the icons itself.
                    start.linkTo(subtitleRef.start)
                    end.linkTo(subtitleRef.end)
                    bottom.linkTo(parent.bottom, 14.dp)
                    width = Dimension.fillToConstraints
                },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // trailing icon
        Box(
            modifier = Modifier
                .testTag("TrailingIconTag")
                .constrainAs(trailingIconRef) {
                    visibility = trailingIcon.computeVisibility()
                    // Mirrors the leading icon: a 16dp inset from the end edge and vertical
                    // centring.
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        ) { trailingIcon() }
    }
}

@Preview(
    name = "Default",
    group = "ListItemNoTitle",
)
@Composable
fun BgListItemNoTitlePreview() {
    BgTheme {
        Column(
            modifier = Modifier.background(color = BgTheme.colors.background),
        ) {
            // The variants cover text only, caption with both icons, long wrapping text,
            // non-default icon sizes, and non-ASCII characters.
            BgListItemNoTitle(subtitle = "List item subtitle")
            HorizontalDivider(modifier = Modifier.padding(horizontal = 4.dp))
            BgListItemNoTitle(
                subtitle = "List item subtitle",
                caption = "Caption",
                leadingIcon = Icons.star,
                trailingIcon = Icons.arrowRight,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = 4.dp))
            BgListItemNoTitle(
                subtitle = "Very, very, very, very, very, very, very, very, very," +
                    " very, very, very, very, very, very Long List item title",
                leadingIcon = Icons.star,
                trailingIcon = Icons.arrowRight,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = 4.dp))
            BgListItemNoTitle(
                subtitle = "List item subtitle",
                caption = "Caption",
                leadingIcon = Icons.star,
                leadingIconSize = XSmall,
                trailingIcon = Icons.arrowRight,
                trailingIconSize = Medium,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = 4.dp))
            BgListItemNoTitle(
                subtitle = "Long content - Main content should be at icon height" +
                    " - Turkish : Büyük ÇC, Küçük şç",
                caption = "Caption",
                leadingIcon = Icons.star,
                trailingIcon = Icons.arrowRight,
            )
        }
    }
}
