package com.soldevik.logger

/**
 * Attributes set through these setters apply only to logs sent after the call, so set them before
 * logging.
 */
interface DatadogInitializer {
    /**
     * [com.datadog.android.log.Logger] to be used for logging throughout the app.
     */
    val datadogLogger: com.datadog.android.log.Logger

    /**
     * Associate all the following logs by id to the user they belong to.
     *
     * @param userId the user's id
     * @param guestAppUserId the user's guest app id
     */
    fun setUserInfo(userId: String, guestAppUserId: String)

    /**
     * Attach the given [id] to all the subsequent logs.
     */
    fun setPropertyId(id: String)

    /**
     * Attach the given [code] to all the subsequent logs.
     */
    fun setPropertyCode(code: String)

    /**
     * Removes the user id from [datadogLogger] and clears all data stored by Datadog.
     */
    fun clearUserData()
}
