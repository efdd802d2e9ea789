/*
 * Shows a Wi-Fi amenity's network name and password, and lets the guest copy the password and then
 * move on to Wi-Fi settings. WifiAmenityScreen connects a Hilt view model to the UI. It collects
 * the view model's state, sends InitWifiDetails, turns button clicks into CopyPassword or
 * OpenWifiSettings intents, and forwards the PasswordCopied and NavigateToWifiSettings events to
 * the caller's callbacks. WifiAmenityContent is stateless and draws only from WifiAmenityState, so
 * it can be driven without a view model.
 */
package com.soldevik.guestapp.features.amenities.wifi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.amenities.ui.AmenityTypeResources
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel.CopyPassword
import com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel.InitWifiDetails
import com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel.NavigateToWifiSettings
import com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel.OpenWifiSettings
import com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel.PasswordCopied
import com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel.WifiAmenityState
import com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel.WifiAmenityViewModel
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

@Composable
internal fun WifiAmenityScreen(
    onNavigateUp: () -> Unit,
    onPasswordCopied: () -> Unit,
    onNavigateToWifiSettings: () -> Unit,
    viewModel: WifiAmenityViewModel = hiltViewModel()
) {
    // State is read by delegation, so each new WifiAmenityState emitted by the view model
    // recomposes the content below.
    val state by viewModel.collectAsState()

    // Maps each persisted UI event to the caller's callback, so navigation and copy feedback are
    // handled by the caller rather than by this screen.
    viewModel.observePersistedUIEvents { event ->
        when (event) {
            PasswordCopied -> onPasswordCopied()
            NavigateToWifiSettings -> onNavigateToWifiSettings()
        }
    }

    // Wrapped in OnceEffect instead of being called directly, because a bare call would send the
    // init intent again on every recomposition.
    OnceEffect {
        viewModel.processIntent(InitWifiDetails)
    }

    WifiAmenityContent(
        state = state,
        onNavigateUp = onNavigateUp,
        onCopyPasswordClick = {
            viewModel.processIntent(CopyPassword)
        },
        onOpenSettingsClick = {
            viewModel.processIntent(OpenWifiSettings)
        }
    )
}

@Composable
internal fun WifiAmenityContent(
    state: WifiAmenityState,
    onNavigateUp: () -> Unit,
    onCopyPasswordClick: () -> Unit,
    onOpenSettingsClick: () -> Unit
) {
    // The title comes from the WIFI amenity type's resources, and the test tag lets UI tests
    // locate this screen.
    BgScaffold(
        title = stringResource(AmenityTypeResources.WIFI.titleResId),
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        onNavigationButtonClick = onNavigateUp,
        modifier = Modifier.testTag("WifiAmenityScreen")
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // While state.wifi is null, both the name and the password show as empty strings, so
            // the layout keeps its shape before details arrive.
            DataSection(
                stringResource(R.string.wifi_name_label),
                state.wifi?.ssid ?: ""
            )
            DataSection(
                title = stringResource(R.string.wifi_password_label),
                data = state.wifi?.password ?: "",
                modifier = Modifier.padding(top = 24.dp)
            )
            // Both actions go through a single button, and isPasswordCopied decides which one it
            // currently offers.
            WifiButton(
                isPasswordCopied = state.isPasswordCopied,
                onCopyPassword = onCopyPasswordClick,
                onOpenSettings = onOpenSettingsClick,
                modifier = Modifier.padding(
                    top = 20.dp
                )
            )
            BgText(
                text = stringResource(R.string.wifi_do_not_change_details_label),
                style = BgTheme.typography.body2,
                modifier = Modifier.padding(
                    top = 16.dp
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Stacks a label above its value with 2 dp between them, and the caller's modifier sets the outer
 * spacing.
 */
@Composable
private fun DataSection(title: String, data: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BgText(
            text = title,
            style = BgTheme.typography.subtitle1,
        )
        BgText(
            text = data,
            style = BgTheme.typography.body1,
        )
    }
}

@Composable
private fun WifiButton(
    isPasswordCopied: Boolean,
    onCopyPassword: () -> Unit,
    onOpenSettings: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When the flag is false the button copies the password. When it is true the same slot opens
    // settings, and both branches keep the caller's padding plus full width.
    if (isPasswordCopied) {
        GhostButton(
            modifier = modifier.fillMaxWidth(),
            text = stringResource(R.string.wifi_open_settings_button_title),
            onClick = onOpenSettings
        )
    } else {
        GhostButton(
            modifier = modifier.fillMaxWidth(),
            text = stringResource(R.string.wifi_copy_password_button_title),
            onClick = onCopyPassword
        )
    }
}

@Composable
fun WifiAmenityPreview() {
    BgTheme {
    }
}
