/*
 * Copies months and days from a duration response into a Duration field for field, without
 * normalising, so 0 months and 45 days stays as given.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.DurationResponse
import javax.inject.Inject

class DurationMapper @Inject constructor() {

    fun toDuration(
        durationResponse: DurationResponse
    ): Duration {
        return Duration(
            months = durationResponse.months,
            days = durationResponse.days
        )
    }
}
