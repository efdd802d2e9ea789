/*
 * Reads a dimension resource as rounded whole pixels, then widens it to Float.
 */
package com.soldevik.view.extensions

import android.content.res.Resources
import androidx.annotation.DimenRes

fun Resources.floatDimen(@DimenRes resId: Int): Float = getDimensionPixelSize(resId).toFloat()
