/*
 * Contract for starting a support session for a given user code.
 */
package com.soldevik.guestapp.features.zendesk

interface SupportService {

    suspend fun start(userCode: String)
}
