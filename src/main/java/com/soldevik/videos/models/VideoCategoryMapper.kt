/*
 * Turns a category string into a VideoCategory, ignoring case, so "Parking" gives PARKING; null or
 * unknown strings give UNDEFINED.
 */
package com.soldevik.videos.models

object VideoCategoryMapper {

    fun fromValue(value: String?): VideoCategory {
        return VideoCategory.values().firstOrNull { category -> category.value.equals(value, true) }
            ?: VideoCategory.UNDEFINED
    }
}
