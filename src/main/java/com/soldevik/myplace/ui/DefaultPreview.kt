package com.soldevik.myplace.ui

import androidx.compose.ui.tooling.preview.Preview

/**
 * The preview the My Place sections use: a light one on the app's background.
 */
@Preview(showBackground = true)
annotation class DefaultPreview
