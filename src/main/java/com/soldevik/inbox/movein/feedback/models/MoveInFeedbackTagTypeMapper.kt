/*
 * Turns a raw tag string into its enum case, ignoring letter case, with UNDEFINED for null or
 * unknown input.
 */
package com.soldevik.inbox.movein.feedback.models

object MoveInFeedbackTagTypeMapper {
    fun fromValue(value: String?): MoveInFeedbackTagType {
        return MoveInFeedbackTagType.values().find {
            it.value.equals(value, true)
        } ?: MoveInFeedbackTagType.UNDEFINED
    }
}
