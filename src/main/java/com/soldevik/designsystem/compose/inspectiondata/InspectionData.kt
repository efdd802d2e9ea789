/*
 * Makes a string-keyed map readable by any composable inside ProvideInspectionData, which also
 * switches LocalInspectionMode on for that subtree; outside a provider the map is empty.
 */
package com.soldevik.designsystem.compose.inspectiondata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Static local, so providing a new map recomposes all of content.
 */
val LocalInspectionData: ProvidableCompositionLocal<Map<String, Any>> = staticCompositionLocalOf { emptyMap() }

@Composable
fun ProvideInspectionData(data: Map<String, Any>, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalInspectionMode provides true) {
        CompositionLocalProvider(LocalInspectionData provides data) {
            content()
        }
    }
}
