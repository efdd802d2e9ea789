/*
 * Known category types, each keyed by the string that parsing matches against.
 */
package com.soldevik.inbox.overallfeedback.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class OverallFeedbackCategoryType(@EnumConvertibleKey val value: String) {
    /**
     * Result for any key that matches no other entry.
     */
    UNDEFINED("undefined"),
    LOCATION("location"),
    APARTMENT_QUALITY("apartment_quality"),
    COMMUNICATION_WITH_BG("communication_with_bg"),
    OTHER("other");
}
