/*
 * Answers the Play services check with the real Google API availability lookup for the application
 * context.
 */
package com.soldevik.playservices

import android.app.Application

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesAvailabilityCheckerImpl(
    private val application: Application
) : PlayServicesAvailabilityChecker {
    /**
     * Any result other than SUCCESS counts as unavailable.
     */
    override fun isPlayServicesAvailable() =
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS
}
