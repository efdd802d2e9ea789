/*
 * Shows an HTML string in Compose by hosting a styled TextView through AndroidView. The text is
 * parsed with fromHtml and trimmed both when the view is built and on each update. Links are
 * coloured with the theme's primary colour, and link clicks are passed to the optional callback as
 * URL strings.
 */
package com.soldevik.core.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.soldevik.cct.CustomClickURLSpan
import com.soldevik.cct.LinkTransformationMethod
import com.soldevik.designsystem.R
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.html.fromHtml

@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    urlClickListener: ((url: String) -> Unit)? = null,
    isSelectable: Boolean = false,
) {
    val linkColor = BgTheme.colors.primary
    // The factory builds the view once; update runs again on recomposition to apply the current
    // text.
    AndroidView(
        factory = { context -> makeHtmlTextView(linkColor, text, isSelectable, urlClickListener, context) },
        modifier = modifier,
        update = { it.text = text.fromHtml().trim() }
    )
}

private fun makeHtmlTextView(
    linkColor: Color,
    text: String,
    isSelectable: Boolean,
    urlClickListener: ((url: String) -> Unit)?,
    context: Context,
) =
    TextView(context, null, 0, R.style.BG_DayNight)
        .apply {
            id = com.soldevik.ui.html.R.id.html_text
            setTextAppearance(R.style.TextAppearance_BGTypography_Body1)
            setLinkTextColor(linkColor.toArgb())
            this.text = text.fromHtml().trim()
            // Wraps link spans so a tap reports its URL here; a null URL or a missing listener
            // ignores the click.
            transformationMethod = LinkTransformationMethod(object : CustomClickURLSpan.OnUrlClickListener {
                override fun onUrlClick(view: View?, url: String?) {
                    url?.let { urlClickListener?.invoke(it) }
                }
            })
            // Set before the movement method, as making the text selectable replaces it.
            setTextIsSelectable(isSelectable)
            // Makes links respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
