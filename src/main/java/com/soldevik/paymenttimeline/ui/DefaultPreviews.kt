/*
 * Put on a composable, it renders it in two previews: one light, one in night mode.
 */
package com.soldevik.paymenttimeline.ui

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DefaultPreviews
