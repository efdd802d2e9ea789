/*
 * Exposes the current activity, or null when none is tracked.
 */
package com.soldevik.currentactivity

import android.app.Activity

interface CurrentActivityProvider {
    val activity: Activity?
}
