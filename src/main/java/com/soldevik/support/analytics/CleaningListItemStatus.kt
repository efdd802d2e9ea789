/*
 * Cleaning list item statuses whose title is sent as the analytics status property.
 */
package com.soldevik.support.analytics

enum class CleaningListItemStatus(val title: String) {
    SCHEDULED("scheduled"),
    COMPLETED("completed"),
    CANCELLED("cancelled")
}
