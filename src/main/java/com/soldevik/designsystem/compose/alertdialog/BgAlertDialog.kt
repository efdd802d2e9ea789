/*
 * Renders a Material3 AlertDialog with a title, body text and two flat buttons styled from
 * BgTheme, and tags each part so UI tests can find it. Each value can be passed under several
 * aliases: every alias defaults to the previous one, and the dialog uses the last alias in each
 * chain.
 */
package com.soldevik.designsystem.compose.alertdialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.button.FlatButton
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * These tag strings are public so tests can locate the root, title, body and both buttons by these
 * exact values.
 */
const val ALERT_DIALOG_ROOT_TAG = "AlertDialogRoot"

const val ALERT_DIALOG_TITLE_TAG = "AlertDialogTitle"

const val ALERT_DIALOG_BODY_TAG = "AlertDialogBody"

const val ALERT_DIALOG_CONFIRM_TAG = "AlertDialogConfirm"

const val ALERT_DIALOG_DISMISS_TAG = "AlertDialogDismiss"

@Composable
fun BgAlertDialog(
        title: String,
        body: String? = null,
        confirmText: String? = null,
        onConfirm: () -> Unit = {},
        dismissText: String? = null,
        onDismiss: () -> Unit = {},
        onDismissRequest: () -> Unit = {},
        // The same texts and actions under the other names callers give them; pass one of each.
        message: String? = body,
        text: String? = message,
        primaryButtonText: String? = confirmText,
        primaryButtonAction: () -> Unit = onConfirm,
        onConfirmClick: () -> Unit = primaryButtonAction,
        secondaryButtonText: String? = dismissText,
        secondaryButtonAction: () -> Unit = onDismiss,
        onDismissClick: () -> Unit = secondaryButtonAction,
) {
    // text takes precedence over message, which takes precedence over body. If all three are null,
    // requireNotNull throws IllegalArgumentException, and the same holds for both button labels,
    // so every dialog shows both buttons.
    val body = requireNotNull(text)
    val confirmText = requireNotNull(primaryButtonText)
    // In the same way, onConfirmClick takes precedence over primaryButtonAction, which takes
    // precedence over onConfirm.
    val onConfirm = onConfirmClick
    val dismissText = requireNotNull(secondaryButtonText)
    val onDismiss = onDismissClick
    // Button taps call onConfirm or onDismiss, while taps outside the dialog and the back press
    // call onDismissRequest. All of these default to no-ops, so the caller must stop showing the
    // dialog itself.
    AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                FlatButton(
                        modifier = Modifier.testTag(ALERT_DIALOG_CONFIRM_TAG),
                        text = confirmText,
                        onClick = onConfirm,
                )
            },
            dismissButton = {
                FlatButton(
                        modifier = Modifier.testTag(ALERT_DIALOG_DISMISS_TAG),
                        text = dismissText,
                        onClick = onDismiss)
            },
            title = {
                BgText(
                        modifier = Modifier.testTag(ALERT_DIALOG_TITLE_TAG),
                        text = title,
                        style = BgTheme.typography.subtitle1)
            },
            text = {
                BgText(
                        modifier = Modifier.testTag(ALERT_DIALOG_BODY_TAG),
                        text = body,
                        style = BgTheme.typography.body2)
            },
            modifier = Modifier.testTag(ALERT_DIALOG_ROOT_TAG),
            shape = RoundedCornerShape(4.dp),
            containerColor = BgTheme.bgAlertDialogThemeColors.backgroundColor
    )
}
