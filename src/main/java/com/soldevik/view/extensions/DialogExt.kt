/*
 * Builds a Material alert dialog builder for this context and configures it in one lambda.
 */
package com.soldevik.view.extensions

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * apply ignores the builder the modifier returns and yields the one it ran on.
 */
fun Context.createAlertDialog(modifier: MaterialAlertDialogBuilder.() -> MaterialAlertDialogBuilder): MaterialAlertDialogBuilder =
    MaterialAlertDialogBuilder(this).apply { modifier() }
