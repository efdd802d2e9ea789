/*
 * Intents sent to ReviewViewModel; None is the initial idle value.
 */
package com.soldevik.inappreview.arch.viewmodel

sealed class ReviewIntent {
    data object None : ReviewIntent()
    data object RequestReview : ReviewIntent()
}
