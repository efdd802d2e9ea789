/*
 * Payload constants for a videos item: title, videos, loading state.
 */
package com.soldevik.guestapp.features.movein.details.adapter.diff

enum class VideosMoveInDetailItemPayload {
    TITLE,
    VIDEOS,
    IS_LOADING
}
