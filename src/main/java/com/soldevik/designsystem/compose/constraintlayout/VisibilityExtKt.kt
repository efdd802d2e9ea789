/*
 * Maps common values to ConstraintLayout visibility so a layout can collapse a slot that has
 * nothing to show: false, zero, empty text and the shared empty composable give Gone, and anything
 * else gives Visible.
 */
@file:JvmName("VisibilityExtKt")

package com.soldevik.designsystem.compose.constraintlayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.Visibility

/**
 * To make a slot collapse, callers must pass this exact value as the slot's content.
 */
val EMPTY_COMPOSABLE = @Composable {}

// Compared by identity: only the shared EMPTY_COMPOSABLE instance counts as gone.
fun (@Composable () -> Unit).computeVisibility(): Visibility =
    if (this == EMPTY_COMPOSABLE) Visibility.Gone else Visibility.Visible

fun Boolean.computeVisibility(): Visibility =
    if (this) Visibility.Visible else Visibility.Gone

/**
 * Only exactly 0 is Gone, so negative counts stay Visible.
 */
fun Int.computeVisibility(): Visibility =
    if (this == 0) Visibility.Gone else Visibility.Visible

fun String.computeVisibility(): Visibility =
    if (this.isEmpty()) Visibility.Gone else Visibility.Visible

fun AnnotatedString.computeVisibility(): Visibility =
    if (this.isEmpty()) Visibility.Gone else Visibility.Visible
