package com.soldevik.designsystem.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme

/**
 * The Material colour scheme and typography under BgTheme: the Material defaults, which Bg
 * components don't read; style with BgTheme instead.
 */
internal fun discourageMaterialColors(): ColorScheme = lightColorScheme()

internal fun discourageMaterialTypography(): Typography = Typography()
