/*
 * Asks the Play review manager for review info, then launches the review flow on the given
 * activity with it, suspending through both calls.
 */
package com.soldevik.inappreview

import android.app.Activity
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager

class InAppReviewManagerImpl(
    private val reviewManager: ReviewManager,
    private val activity: Activity
) : InAppReviewManager {

    override suspend fun startReview() {
        val reviewInfo = reviewManager.requestReview()
        reviewManager.launchReview(activity, reviewInfo)
    }
}
