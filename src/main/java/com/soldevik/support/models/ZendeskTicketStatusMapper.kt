/*
 * Resolves a status string ignoring case, e.g. "OPEN" gives OPEN; null or unmatched strings give
 * CLOSED.
 */
package com.soldevik.support.models

object ZendeskTicketStatusMapper {

    fun fromValue(
        value: String?
    ): ZendeskTicketStatus {
        ZendeskTicketStatus.values().forEach {
            if (it.value.equals(value, true)) {
                return it
            }
        }
        return ZendeskTicketStatus.CLOSED // unknown values fall back to CLOSED
    }
}
