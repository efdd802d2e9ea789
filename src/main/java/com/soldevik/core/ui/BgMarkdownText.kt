/*
 * Renders a markdown string as themed Compose text through the richtext commonmark parser and the
 * Material3 RichText composable. BgMarkdownText picks the string, builds list, heading and link
 * styles from BgTheme, and then renders inside SetupThemeIntegration. SetupThemeIntegration gives
 * Material's LocalTextStyle and the richtext theme the same text style and colour. The parsed tree
 * is remembered per string, so recomposing with unchanged text skips parsing.
 */
package com.soldevik.core.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser
import com.halilibo.richtext.commonmark.MarkdownParseOptions
import com.halilibo.richtext.markdown.BasicMarkdown
import com.halilibo.richtext.ui.LinkClickHandler
import com.halilibo.richtext.ui.ListStyle
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.ui.RichTextThemeProvider
import com.halilibo.richtext.ui.UnorderedMarkers
import com.halilibo.richtext.ui.material3.RichText
import com.halilibo.richtext.ui.string.RichTextStringStyle
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun BgMarkdownText(
    text: String? = null,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = BgTheme.typography.body1,
    heading1Style: TextStyle = BgTheme.typography.subtitle1,
    heading2Style: TextStyle = BgTheme.typography.subtitle2,
    linkStyle: SpanStyle = BgTheme.typography.button.toSpanStyle(),
    textColor: Color = BgTheme.bgTextThemeColors.textColorPrimary,
    onLinkClicked: ((String) -> Unit)? = null,
    // The same text under the name some callers give it; pass one.
    markdown: String? = text,
) {
    // markdown defaults to text, so either name works; when both are null, requireNotNull throws
    // IllegalArgumentException.
    val text = requireNotNull(markdown)
    val bgMarkdownTheme = BgTheme.markdownTheme

    val listStyle = ListStyle(
        markerIndent = 0.sp,
        contentsIndent = 8.sp,
        itemSpacing = 12.sp,
        unorderedMarkers = { UnorderedMarkers { BulletMarker(bgMarkdownTheme.bulletColor) } }
    )
    SetupThemeIntegration(contentTextStyle = textStyle, contentTextColor = textColor) {
        val parseOptions = remember { mutableStateOf(MarkdownParseOptions.Default) }
        // The parser is created once with the initial options, and nothing here changes
        // parseOptions, so the default options stay in use.
        val astNodeParser = remember { CommonmarkAstNodeParser(parseOptions.value) }
        // Keyed on the string, so parsing reruns only when the text changes.
        val astNode = remember(astNodeParser, text) { astNodeParser.parse(text) }
        RichText(
            modifier = modifier,
            style = RichTextStyle(
                headingStyle = { headingLevel, _ ->
                    if (headingLevel == 1) {
                        // Only level 1 maps here; any other level value falls through to
                        // heading2Style.
                        heading1Style
                    } else {
                        // Also covers levels three and deeper.
                        heading2Style
                    }
                },
                listStyle = listStyle,
                stringStyle = RichTextStringStyle(
                    linkStyle = linkStyle.copy(color = bgMarkdownTheme.linkColor),
                ),
            ),
            linkClickHandler = onLinkClicked?.let { LinkClickHandler(it) },
        ) {
            // Renders the remembered tree inside the styles above.
            BasicMarkdown(astNode = astNode)
        }
    }
}

@Composable
private fun BulletMarker(color: Color) {
    Text(
        text = "•",
        color = color,
    )
}

@Composable
private fun SetupThemeIntegration(
    contentTextStyle: TextStyle,
    contentTextColor: Color,
    content: @Composable () -> Unit,
) {
    // The colour is folded into the style, so anything reading LocalTextStyle, including
    // richtext's textStyleProvider, gets it.
    ProvideTextStyle(value = contentTextStyle.copy(color = contentTextColor)) {
        // textStyleBackProvider lets richtext republish a changed style as the Material local
        // style for nested content, and contentColorProvider always returns the fixed colour.
        RichTextThemeProvider(
            textStyleProvider = { LocalTextStyle.current },
            textStyleBackProvider = { textStyle, innerContent ->
                ProvideTextStyle(textStyle, innerContent)
            },
            contentColorProvider = { contentTextColor },
            content = { content() },
        )
    }
}
