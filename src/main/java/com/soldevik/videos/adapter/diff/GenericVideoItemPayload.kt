package com.soldevik.videos.adapter.diff

/**
 *
 * Lookup constants for GenericVideoItem indication of what exactly changed upon two
 * videos updates and how the update payloads should be dispatched
 *
 */
enum class GenericVideoItemPayload {
    /**
     * Each value names one field whose change allows a partial rebind.
     */
    THUMBNAIL,
    DURATION
}
