/*
 * Contract for storing the push-notification token locally and reading it back.
 */
package com.soldevik.guestapp.core.notifications.register.arch.local

interface PNTokenLocalRepo {

    suspend fun getToken(): String
    suspend fun save(token: String)

}
