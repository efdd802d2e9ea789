package com.soldevik.view.extensions

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Extension functions for [setCompoundDrawablesWithIntrinsicBounds]
 */
fun TextView.setCompoundDrawablesWithIntrinsicBounds(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null,
) = setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
