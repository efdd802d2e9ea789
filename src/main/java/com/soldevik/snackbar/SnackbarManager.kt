/*
 * Shows a snackbar whose visible content is a Compose BgSnackbar placed inside an otherwise
 * transparent Material Snackbar. Both public show overloads resolve string resources through the
 * view's context and pass everything to showSnackbar. showSnackbar builds the ComposeView and
 * looks up a container with id place_snackbar from the root view. When that container is absent,
 * it logs an error and anchors to the given view instead.
 */
package com.soldevik.snackbar

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnDetachedFromWindow
import com.google.android.material.snackbar.Snackbar
import com.soldevik.designsystem.compose.snackbar.BG_SNACKBAR_MAX_LINES
import com.soldevik.designsystem.compose.snackbar.BgSnackbar
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle.NEUTRAL
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.logger.GALegacyLogger

object SnackbarManager {

    /**
     * Resource-id variant: both the message and the optional action label are resolved with
     * view.context before delegating.
     */
    fun show(
        view: View,
        @StringRes text: Int,
        @StringRes actionName: Int? = null,
        maxLines: Int? = null,
        duration: Int = Snackbar.LENGTH_LONG,
        style: SnackbarStyle = NEUTRAL,
        action: () -> Unit = {}
    ) {
        val convertedText = view.context.getString(text)
        showSnackbar(
            view,
            convertedText,
            actionName?.let { view.context.getString(it) },
            maxLines,
            duration,
            style,
            action
        )
    }

    /**
     * Takes an already resolved message, so only the optional action label is looked up as a
     * resource.
     */
    fun show(
        view: View,
        text: String,
        @StringRes actionName: Int? = null,
        maxLines: Int? = null,
        duration: Int = Snackbar.LENGTH_LONG,
        style: SnackbarStyle = NEUTRAL,
        action: () -> Unit = {}
    ) {
        showSnackbar(
            view,
            text,
            actionName?.let { view.context.getString(it) },
            maxLines,
            duration,
            style,
            action
        )
    }


    private fun showSnackbar(
        view: View,
        text: String,
        actionName: String?,
        maxLines: Int?,
        duration: Int = Snackbar.LENGTH_LONG,
        style: SnackbarStyle = NEUTRAL,
        action: () -> Unit
    ) {
        val activity = view.context
        val bgSnackbarView = ComposeView(activity).apply {
            // The composition is disposed when the view is detached from the window, which
            // happens when the snackbar is dismissed.
            setViewCompositionStrategy(DisposeOnDetachedFromWindow)
            setContent {
                BgTheme {
                    BgSnackbar(
                        text,
                        style,
                        maxLines ?: BG_SNACKBAR_MAX_LINES,
                        actionName,
                        { action() }
                    )
                }
            }
        }

        // Searched from rootView, so an anchor anywhere in the window is found, not only among
        // this view's descendants.
        val coordinator = view.rootView.findViewById<ViewGroup?>(R.id.place_snackbar)
        if (coordinator == null) {
            // A missing anchor is only logged; the snackbar is still shown, using the passed view
            // as the fallback below.
            GALegacyLogger.e(SnackbarAnchorException())
        }

        // The Compose content is drawn inside an otherwise empty, transparent snackbar
        val snackbar = Snackbar.make(coordinator ?: view, "", duration)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setBackgroundColor(Color.Transparent.toArgb())
        // Raised z so the snackbar draws above its siblings in the anchor container.
        snackbarLayout.z = 100f
        // Index 0 puts the Compose content ahead of the snackbar layout's existing children.
        snackbarLayout.addView(bgSnackbarView, 0)

        snackbar.show()
    }
}
