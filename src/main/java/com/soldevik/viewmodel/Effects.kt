/*
 * Runs a suspend block on entering composition; the constant key stops recomposition from
 * restarting it.
 */
package com.soldevik.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

@Composable
fun OnceEffect(block: suspend CoroutineScope.() -> Unit) =
    LaunchedEffect(true) { block() }
