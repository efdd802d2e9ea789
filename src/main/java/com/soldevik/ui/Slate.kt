/*
 * Lays out a centered column that shows an illustration, an optional title, a required description
 * and an optional button, each tagged for UI tests. Both public Slate overloads only build the
 * illustration slot, one animated and one static, and pass everything else to the private
 * SlateScaffold, which arranges the pieces. The static overload also accepts alias parameters
 * whose defaults chain back to the first names.
 */
package com.soldevik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soldevik.core.ui.animatedillustration.AnimatedIllustration
import com.soldevik.core.ui.animatedillustration.AnimatedIllustrationIterations
import com.soldevik.core.ui.animatedillustration.AnimatedIllustrationSize
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.button.DefaultButtonSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * UI tests locate the root column, title, description and button by these tags.
 */
const val SLATE_ROOT_TAG = "slate_root_tag"

const val SLATE_TITLE_TAG = "slate_title_tag"

const val SLATE_DESCRIPTION_TAG = "slate_description_tag"

const val SLATE_BUTTON_TAG = "slate_button_tag"

/**
 * The animated illustration plays for the given iterations at Large size; description is non-null
 * here, so no runtime check is needed.
 */
@Composable
fun Slate(
    illustration: DrawableResource.AnimatedIllustration,
    iterations: AnimatedIllustrationIterations,
    description: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null
) = SlateScaffold(
    illustrationContent = {
        AnimatedIllustration(
            illustration = illustration,
            iterations = iterations,
            size = AnimatedIllustrationSize.Large
        )
    },
    title = title,
    description = description,
    buttonText = buttonText,
    onButtonClick = onButtonClick,
    modifier = modifier
)

/**
 * Each alias defaults to the parameter before it: passing only message = "Hi" gives subtitle =
 * "Hi", while passing only description flows through message into subtitle. If several are given,
 * the later alias wins (subtitle over message over description). requireNotNull(subtitle) throws
 * IllegalArgumentException when none of the three is supplied.
 */
@Composable
fun Slate(
    icon: DrawableResource.Illustration? = null,
    description: String? = null,
    modifier: Modifier = Modifier,
    title: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    // The same values under the other names callers give them; pass one of each.
    illustration: DrawableResource.Illustration? = icon,
    message: String? = description,
    subtitle: String? = message,
    primaryButtonText: String? = buttonText,
    buttonLabel: String? = primaryButtonText,
    onPrimaryButtonClick: (() -> Unit)? = onButtonClick,
) = SlateScaffold(
    illustrationContent = {
        Illustration(
            illustration = illustration,
            size = IllustrationSize.Large
        )
    },
    title = title,
    description = requireNotNull(subtitle),
    buttonText = buttonLabel,
    onButtonClick = onPrimaryButtonClick,
    modifier = modifier
)

@Composable
private fun SlateScaffold(
    illustrationContent: @Composable ColumnScope.() -> Unit,
    description: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null
) = Column(
    modifier = modifier.testTag(tag = SLATE_ROOT_TAG),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Center
) {
    // The illustration always comes first, whichever overload built it.
    illustrationContent()

    Spacer(modifier = Modifier.height(8.dp))

    // A null or blank title is dropped together with its own spacer, so the gap from illustration
    // to description is 16dp without a title. With a title there are 16dp above it and 8dp below.
    title
        ?.takeIf(String::isNotBlank)
        ?.let { title ->
            Spacer(modifier = Modifier.height(8.dp))

            BgText(
                text = title,
                style = BgTheme.typography.subtitle1,
                modifier = Modifier.testTag(tag = SLATE_TITLE_TAG)
            )
        }

    Spacer(modifier = Modifier.height(8.dp))

    // Only the description is center-aligned; the title keeps BgText's default alignment.
    BgText(
        text = description,
        style = BgTheme.typography.body2,
        modifier = Modifier.testTag(tag = SLATE_DESCRIPTION_TAG),
        textAlign = TextAlign.Center
    )

    // The button is shown only when it has both a label and a click handler.
    buttonText
        ?.takeIf(String::isNotBlank)
        ?.let { buttonText ->
            onButtonClick?.let { onButtonClick ->
                Spacer(modifier = Modifier.height(32.dp))

                // The 32dp spacer belongs to the button, so it disappears along with it, and a
                // label of only whitespace hides both even when a handler is set.
                DefaultButton(
                    text = buttonText,
                    modifier = Modifier.testTag(tag = SLATE_BUTTON_TAG),
                    size = DefaultButtonSize.Regular,
                    onClick = onButtonClick
                )
            }
        }
}
