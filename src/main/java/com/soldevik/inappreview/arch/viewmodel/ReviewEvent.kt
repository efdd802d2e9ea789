/*
 * Events a review screen can emit; only SubmitReview exists.
 */
package com.soldevik.inappreview.arch.viewmodel

sealed class ReviewEvent {
    data object SubmitReview : ReviewEvent()
}
