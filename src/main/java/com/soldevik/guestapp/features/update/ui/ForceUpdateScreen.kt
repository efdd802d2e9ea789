/*
 * Draws the update prompt: a logo pinned to the top and a centred slate with an illustration,
 * title, message and one button. ForceUpdateScreen gets the view model from Hilt and turns each
 * button click into an Update intent passed to processIntent. ForceUpdateContent takes only the
 * click callback, so it can be drawn without a view model, as the preview does.
 */
package com.soldevik.guestapp.features.update.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.logo.BgLogo
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.R
import com.soldevik.guestapp.features.update.arch.viewmodel.ForceUpdateIntent
import com.soldevik.guestapp.features.update.arch.viewmodel.ForceUpdateViewModel
import com.soldevik.ui.Slate

@Composable
fun ForceUpdateScreen(
    model: ForceUpdateViewModel = hiltViewModel()
) {
    ForceUpdateContent(
        onUpdateClick = { model.processIntent(ForceUpdateIntent.Update) },
    )
}

@Composable
fun ForceUpdateContent(
    onUpdateClick: () -> Unit,
) {
    // The box fills the screen with the surface colour, and the logo and slate align inside it
    // independently.
    Box(modifier = Modifier
        .background(BgTheme.bgSurfaceColors.surfacePrimary)
        .fillMaxSize()
    ) {

        // App logo on top of screen
        BgLogo(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 48.dp)
        )

        // Slate view on center containing illustration and update button
        Slate(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            icon = Icons.Illustrations.update,
            title = stringResource(id = R.string.force_update_title),
            description = stringResource(id = R.string.force_update_message),
            buttonText = stringResource(id = R.string.force_update_button_title),
            onButtonClick = onUpdateClick,
        )
    }
}

@Preview(
    name = "Small Phone",
    widthDp = 320,
    heightDp = 569,
    group = "Device"
)
@Composable
fun ForceUpdatePreview() {
    BgTheme {
        ForceUpdateContent(onUpdateClick = {})
    }
}
