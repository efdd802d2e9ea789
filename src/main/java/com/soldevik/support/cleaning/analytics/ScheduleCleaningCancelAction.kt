/*
 * Cancel dialog choices, sent under the action metadata key.
 */
package com.soldevik.support.cleaning.analytics

enum class ScheduleCleaningCancelAction(val title: String) {
    YES("yes"),
    NO("no"),
}
