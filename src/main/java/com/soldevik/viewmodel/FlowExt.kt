/*
 * Collects a flow in the owner's lifecycle scope only while the lifecycle is at least a given
 * state. The three wrappers fix that state and hand off to safeLaunch, whose returned Job lets
 * callers cancel collection early.
 */
package com.soldevik.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * flowWithLifecycle cancels upstream collection when the lifecycle falls below minActiveState and
 * restarts it on reaching that state again; launchIn ties the whole collection to the scope, which
 * ends on destroy.
 */
fun <T> Flow<T>.safeLaunch(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    onEach: suspend (t: T) -> Unit,
): Job =
    flowWithLifecycle(
        lifecycle = lifecycleOwner.lifecycle,
        minActiveState = state
    )
        .onEach { onEach(it) }
        .launchIn(lifecycleOwner.lifecycleScope)

fun <T> Flow<T>.safeLaunchWhenCreated(
    lifecycleOwner: LifecycleOwner,
    onEach: suspend (t: T) -> Unit,
): Job =
    safeLaunch(lifecycleOwner, Lifecycle.State.CREATED, onEach)

fun <T> Flow<T>.safeLaunchWhenStarted(
    lifecycleOwner: LifecycleOwner,
    onEach: suspend (t: T) -> Unit,
): Job =
    safeLaunch(lifecycleOwner, Lifecycle.State.STARTED, onEach)

fun <T> Flow<T>.safeLaunchWhenResumed(
    lifecycleOwner: LifecycleOwner,
    onEach: suspend (t: T) -> Unit,
): Job =
    safeLaunch(lifecycleOwner, Lifecycle.State.RESUMED, onEach)
