/*
 * Starts the platform's in-app review flow from a coroutine.
 */
package com.soldevik.inappreview

interface InAppReviewManager {
    suspend fun startReview()
}
