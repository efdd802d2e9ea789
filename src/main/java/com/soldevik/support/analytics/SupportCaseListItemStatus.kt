/*
 * Support case list item statuses whose title is sent as the analytics status property.
 */
package com.soldevik.support.analytics

enum class SupportCaseListItemStatus(val title: String) {
    ACTIVE("active"),
    PENDING("pending"),
    ARCHIVED("archived")
}
