/*
 * Draws the login welcome screen and connects it to WelcomeViewModel. WelcomeScreen collects the
 * view model's state and maps one-off UI events to the caller's navigation callbacks. It sends a
 * LoadData intent carrying the magic link and turns both button clicks into intents.
 * WelcomeContent draws a logo, greeting, illustration and two buttons, but only while the state
 * allows it, and WelcomeButton styles each button. Navigation to warmup is read from a state field
 * rather than an event.
 */
package com.soldevik.login.welcome.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.login.R
import com.soldevik.login.welcome.arch.viewmodel.WelcomeIntent
import com.soldevik.login.welcome.arch.viewmodel.WelcomeUIEvent
import com.soldevik.login.welcome.arch.viewmodel.WelcomeViewModel
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

/**
 * Public so UI tests can find the manage-booking button by this tag.
 */
const val WELCOME_MANAGE_BOOKING_TAG = "welcome_manage_booking_tag"

@Composable
internal fun WelcomeScreen(
    magicLink: String?,
    viewModel: WelcomeViewModel = viewModel(),
    onOpenWebsite: (String) -> Unit,
    onNavigateToWalkthrough: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToWarmup: () -> Unit,
) {
    // Delegated read, so each new state from the view model recomposes this function and feeds
    // fresh values to WelcomeContent below.
    val uiState by viewModel.collectAsState()
    // Only the website event carries data, the URL handed to onOpenWebsite; the other two just
    // pick a callback.
    viewModel.observeUIEvent {
        when (it) {
            is WelcomeUIEvent.NavigateToWebsite -> onOpenWebsite(it.url)
            WelcomeUIEvent.NavigateToWalkthrough -> onNavigateToWalkthrough()
            WelcomeUIEvent.NavigateToLogin -> onNavigateToLogin()
        }
    }
    // Sent through OnceEffect instead of directly in the body, where a plain call would resend
    // LoadData on every recomposition; magicLink may be null.
    OnceEffect {
        viewModel.processIntent(WelcomeIntent.LoadData(magicLink))
    }
    WelcomeContent(
        showScreenContent = uiState.showScreenContent,
        onManageBookingClick = { viewModel.processIntent(WelcomeIntent.ManageBooking) },
        onOpenWebsiteClick = { viewModel.processIntent(WelcomeIntent.OpenWebsite) }
    )
    // Comparing with true means a null or false content does nothing, so onNavigateToWarmup is
    // called only when the wrapped value is true.
    if (uiState.navigateToWarmup.contentIfNotHandled == true) {
        onNavigateToWarmup()
    }
}

@Composable
fun WelcomeContent(
    showScreenContent: Boolean,
    onManageBookingClick: () -> Unit,
    onOpenWebsiteClick: () -> Unit,
) {
    // Emits nothing at all, not even the theme, until the state sets showScreenContent, so the
    // screen stays blank while data loads.
    if (!showScreenContent) return
    BgTheme {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BgIcon(
                modifier = Modifier.padding(top = 24.dp),
                icon = Icons.bluegroundLogo,
                size = BgIconSize.Large
            )
            BgText(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.login_welcome),
                style = BgTheme.typography.h3
            )
            Illustration(
                modifier = Modifier.padding(top = 32.dp),
                illustration = Icons.Illustrations.login,
                size = IllustrationSize.Unspecified
            )
            WelcomeButton(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .testTag(WELCOME_MANAGE_BOOKING_TAG),
                icon = Icons.formCheck,
                titleRes = R.string.login_welcome_manage_booking,
                onClick = onManageBookingClick
            )
            WelcomeButton(
                modifier = Modifier.padding(top = 16.dp),
                icon = Icons.calendarSearch,
                titleRes = R.string.login_welcome_look_apartment,
                onClick = onOpenWebsiteClick
            )
        }
    }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column such as the one in
 * WelcomeContent.
 */
@Composable
private fun ColumnScope.WelcomeButton(
    icon: DrawableResource.BgIcon,
    @StringRes titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(28.dp)
    // Picked from the system dark-mode setting rather than from BgTheme, with a light border and
    // ripple in dark mode and a darker ripple in light mode.
    val (borderColor, rippleColor) = if (isSystemInDarkTheme()) {
        BgColorPalette.Grey.ash to BgColorPalette.Grey.alabaster
    } else {
        BgColorPalette.Grey.wildSand to BgColorPalette.Grey.jet
    }
    // The caller's modifier comes first, so its top padding sits outside the clickable area.
    // Clipping before clickable keeps the ripple inside the rounded shape. The two paddings after
    // clickable are inside the touch target.
    Row(
        modifier = modifier
            .clip(shape)
            .border(width = 2.dp, color = borderColor, shape)
            .background(color = BgTheme.colors.surface, shape = shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = rippleColor),
                onClick = { onClick() }
            )
            .padding(vertical = 8.dp)
            .padding(start = 16.dp, end = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BgIcon(icon = icon)
        // Weight gives the text all width left after the icon, so the title is centred in that
        // space, not across the whole button.
        BgText(
            modifier = Modifier.weight(1f),
            text = stringResource(titleRes),
            textAlign = TextAlign.Center,
            style = BgTheme.typography.subtitle2
        )
    }
}
