/*
 * Resolves a TextResource during composition by passing the context from LocalContext to asString.
 */
package com.soldevik.textresource

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.soldevik.core.platform.resources.TextResource

@Composable
fun TextResource.composeString(): String {
    val context = LocalContext.current
    return this.asString(context)
}
