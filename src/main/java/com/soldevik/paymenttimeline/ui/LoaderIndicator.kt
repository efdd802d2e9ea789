/*
 * Centres BgProgressIndicator in a box that fills all the space its parent allows, so the
 * indicator sits in the middle of whatever area hosts it.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator

@Composable
internal fun LoaderIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        BgProgressIndicator()
    }
}
