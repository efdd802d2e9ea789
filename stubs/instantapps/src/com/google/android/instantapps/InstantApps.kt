// Stand-in for Play Services Instant Apps, which no registry here serves: the one check Stripe's payment
// controller makes. The app is installed, never an instant app.
package com.google.android.instantapps

import android.content.Context

object InstantApps {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = false
}
