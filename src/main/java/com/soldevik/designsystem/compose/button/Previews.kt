package com.soldevik.designsystem.compose.button

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import com.soldevik.designsystem.compose.icon.Icons

/**
 * Shows a preview once in the light and once in the dark theme.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewThemes

/** The icon shown in the button previews. */
internal val Preview_Icon = Icons.add
