package com.soldevik.inappreview

import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.features.home.HomeActivity
import com.soldevik.guestapp.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test

class InAppReviewStartTest : AppStart() {

    /** Four openings counted before (AppOpenedObserver), home asks for a review as it opens; the review counts itself
     * as the next opening once Play's flow (stood in, it completes at once) is through. */
    @Test
    fun theFifthOpeningOfHomeStartsTheReview() {
        cache.add(Key.AppOpenedCounter, 5)

        val home = startSignedIn("review")

        assertEquals(HomeActivity::class.java, home.javaClass)
        assertEquals(6, cache.get(Key.AppOpenedCounter, Int::class))
    }
}
