/*
 * Turns a raw type string into a category type, ignoring letter case.
 */
package com.soldevik.inbox.overallfeedback.models

object OverallFeedbackCategoryTypeMapper {

    /**
     * Null or unknown input yields UNDEFINED; for example, "Location" gives LOCATION and "parking"
     * gives UNDEFINED.
     */
    fun fromValue(value: String?): OverallFeedbackCategoryType =
        OverallFeedbackCategoryType.values()
            .firstOrNull { overallFeedbackCategoryType ->
                overallFeedbackCategoryType.value.equals(value, true)
            } ?: OverallFeedbackCategoryType.UNDEFINED
}
