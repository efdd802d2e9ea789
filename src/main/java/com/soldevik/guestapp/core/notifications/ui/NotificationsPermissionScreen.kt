/*
 * Draws a full-screen notification permission prompt with a logo at the top, an illustrated title
 * and message in the centre, and two buttons at the bottom. The screen holds no state. Both
 * actions come from the caller, which decides what cancel and open settings do. The preview passes
 * empty actions, so tapping its buttons does nothing.
 */
package com.soldevik.guestapp.core.notifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.logo.BgLogo
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.R
import com.soldevik.ui.Slate

@Composable
fun NotificationsPermissionScreen(
    onOpenNotificationSettings: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Each child places itself with its own align call inside this Box, at the top, the centre or
    // the bottom. The TopStart default therefore never takes effect for these children.
    Box(
        modifier = Modifier
            .background(color = BgTheme.bgSurfaceColors.surfacePrimary)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        BgLogo(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 48.dp)
        )

        // Title and message are read from string resources, so the text follows the device locale.
        Slate(
            icon = Icons.Illustrations.notification,
            title = stringResource(R.string.notifications_permission_title),
            subtitle = stringResource(R.string.notifications_permission_message),
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.Center)
                .padding(horizontal = 16.dp),
        )

        // Both buttons have weight 1f, so they split the row width left over after the 16 dp gap
        // equally. For example, a 328 dp row gives each button 156 dp.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel calls onNavigateUp directly. It does not check or change any notification
            // setting.
            GhostButton(
                modifier = Modifier.weight(1f),
                onClick = onNavigateUp,
                title = stringResource(R.string.notifications_permission_button_cancel_title),
            )
            DefaultButton(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.notifications_permission_button_go_to_notification_settings_title),
                onClick = onOpenNotificationSettings,
            )
        }
    }
}

/**
 * The preview wraps the screen in BgTheme, as the fragment does, so theme colours render the same
 * way.
 */
@Preview
@Composable
fun NotificationsPermissionPreview() {
    BgTheme {
        NotificationsPermissionScreen(
            onOpenNotificationSettings = {},
            onNavigateUp = {}
        )
    }
}
