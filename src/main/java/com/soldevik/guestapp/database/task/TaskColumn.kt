/*
 * Holds task column names as constants, so annotations and queries spell them alike.
 */
package com.soldevik.guestapp.database.task

object TaskColumn {

    /**
     * TaskEntity's primary-key column takes its name from here.
     */
    const val ID = "id"
    const val SUPPORT_CASE_ID = "supportCaseId"
    const val RESERVATION_ID = "reservationId"
    const val CLEANING_FREQUENCY_TYPE = "cleaningFrequencyType"
    const val CLEANING_OCCURRENCES = "cleaningOccurrences"
    const val CLEANING_DAYS = "cleaningDays"
    const val CLEANING_INSTANCES = "cleaningInstances"
    const val CLEANING_SERVICES = "cleaningServices"

}
