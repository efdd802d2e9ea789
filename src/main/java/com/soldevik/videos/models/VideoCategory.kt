/*
 * Lists the known video categories, each with the string it is matched against.
 */
package com.soldevik.videos.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class VideoCategory(
    @EnumConvertibleKey
    val value: String
) {
    MOVE_IN("move_in"),
    PARKING("parking"),
    UNDEFINED("undefined")
}
