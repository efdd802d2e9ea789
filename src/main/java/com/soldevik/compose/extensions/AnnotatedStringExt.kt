package com.soldevik.compose.extensions

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

inline fun AnnotatedString.Builder.withAnnotation(
    tag: String = "",
    annotation: String = "",
    block: AnnotatedString.Builder.() -> Unit
) {
    // The annotation covers everything block appends; pop closes it, so pushes and pops stay
    // paired.
    pushStringAnnotation(tag = tag, annotation = annotation)
    block()
    pop()
}

fun AnnotatedString.Builder.appendAndStylePartOfText(
    text: String? = null,
    tag: String = "",
    annotation: String = "",
    textToStyle: Pair<String, SpanStyle>? = null,
    // The same text, tag and part under the other names callers give them; pass one of each.
    fullText: String? = text,
    urlTag: String = tag,
    partToStyle: Pair<String, SpanStyle>? = textToStyle,
    part: Pair<String, SpanStyle>? = partToStyle,
    spansMap: Pair<String, SpanStyle>? = part,
    stylePart: Pair<String, SpanStyle>? = spansMap,
    partOfTheText: Pair<String, SpanStyle>? = stylePart,
    partOfText: Pair<String, SpanStyle>? = partOfTheText,
) {
    val text = requireNotNull(fullText)
    val tag = urlTag
    val textToStyle = requireNotNull(partOfText)
    val offset = length
    append(text)

    // Only the first occurrence is styled; if absent, text is appended unstyled and unannotated.
    val (startIndex, endIndex) = text.indexOf(textToStyle.first).let { firstIndex ->
        if (firstIndex == -1) {
            return@appendAndStylePartOfText
        }
        // For text "Read terms" and target "terms", indexOf gives 5 and the exclusive end is 10,
        // both shifted by the builder's length before the append.
        offset + firstIndex to offset + firstIndex + textToStyle.first.length
    }

    addStyle(textToStyle.second, start = startIndex, end = endIndex)
    addStringAnnotation(tag, annotation, startIndex, endIndex)
}

fun AnnotatedString.Builder.appendStyledText(
    text: String,
    tag: String = "",
    annotation: String = "",
    spanStyle: SpanStyle? = null,
    // The same span style under the name some callers give it; pass one.
    style: SpanStyle? = spanStyle,
) {
    val spanStyle = requireNotNull(style)
    // The annotation and style both span exactly the appended text.
    pushStringAnnotation(tag = tag, annotation = annotation)
    withStyle(spanStyle) { append(text) }
    pop()
}

@Composable
fun String?.asAnnotatedString() = buildAnnotatedString { append(text = this@asAnnotatedString ?: "") }

@Composable
fun annotatedStringResource(
    @StringRes id: Int,
    formatArgs: Array<Any> = emptyArray(),
) = AnnotatedString.Builder().apply { append(stringResource(id, *formatArgs)) }.toAnnotatedString()
