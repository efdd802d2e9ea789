/*
 * Shows a waiting screen while the view model signs in with an optional magic link, and turns the
 * view model's one-off UI events into navigation callbacks. WarmUpReservationScreen collects the
 * state, maps each event to its callback, sends the SignIn intent from OnceEffect, then passes the
 * state to WarmUpReservationContent. WarmUpReservationContent only draws the screen from the state
 * it is given.
 */
package com.soldevik.login.warmupreservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.login.R
import com.soldevik.login.warmupreservation.arch.viewmodel.WarmupReservationIntent
import com.soldevik.login.warmupreservation.arch.viewmodel.WarmupReservationState
import com.soldevik.login.warmupreservation.arch.viewmodel.WarmupReservationUIEvent
import com.soldevik.login.warmupreservation.arch.viewmodel.WarmupReservationViewModel
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

/**
 * Set on the root Column in WarmUpReservationContent so UI tests can find this screen.
 */
const val WARM_UP_RESERVATION_ROOT_TAG = "warm_up_reservation_root_tag"

@Composable
fun WarmUpReservationScreen(
    magicLink: String?,
    model: WarmupReservationViewModel = viewModel(),
    navigateToHome: () -> Unit,
    navigateToInternetConnectionError: () -> Unit,
    navigateToReservations: () -> Unit,
    navigateToSignInError: () -> Unit,
    navigateBack: () -> Unit,
    navigateBackToLoginMethodsWithError: () -> Unit
) {
    // Delegated with by, so reading state here makes the screen recompose whenever the view
    // model's state changes.
    val state by model.collectAsState()

    // Each of the six events calls only its matching callback, so the caller of this screen
    // decides where each destination leads.
    model.observeUIEvent {
        when (it) {
            WarmupReservationUIEvent.NavigateToHome -> navigateToHome()
            WarmupReservationUIEvent.NavigateToInternetConnectionError -> navigateToInternetConnectionError()
            WarmupReservationUIEvent.NavigateToReservations -> navigateToReservations()
            WarmupReservationUIEvent.NavigateToSignInError -> navigateToSignInError()
            WarmupReservationUIEvent.NavigateBack -> navigateBack()
            WarmupReservationUIEvent.NavigateBackToLoginMethodsWithError -> {
                navigateBackToLoginMethodsWithError()
            }
        }
    }

    // magicLink is passed through unchanged, including null, so the view model decides what to do
    // when no link is present.
    OnceEffect {
        model.processIntent(intent = WarmupReservationIntent.SignIn(magicLink))
    }

    // The content takes only the state, with no view model, so it can be shown in previews or
    // tests with any state.
    WarmUpReservationContent(state = state)

}

@Composable
fun WarmUpReservationContent(
    state: WarmupReservationState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .testTag(WARM_UP_RESERVATION_ROOT_TAG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(24.dp))
        BgIcon(
            icon = Icons.bluegroundLogo,
            size = BgIconSize.Large,
        )
        Spacer(modifier = Modifier.size(16.dp))
        BgText(
            text = stringResource(R.string.warmup_welcome),
            style = BgTheme.typography.h3
        )
        Spacer(modifier = Modifier.size(32.dp))
        Illustration(
            illustration = Icons.Illustrations.loginWarmup,
            size = IllustrationSize.Unspecified
        )
        Spacer(modifier = Modifier.size(48.dp))
        // This message is the only part of the layout that comes from state; the logo, title and
        // illustration are fixed.
        BgText(
            text = state.signInMessage.composeString(),
            style = BgTheme.typography.body1
        )
        // The indicator is drawn with no condition on state, so it stays visible whatever message
        // is shown.
        BgProgressIndicator(size = BgProgressIndicatorSize.Small)
    }
}
