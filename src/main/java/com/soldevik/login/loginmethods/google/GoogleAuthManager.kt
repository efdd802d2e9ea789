package com.soldevik.login.loginmethods.google

/**
 * Abstraction that handles Google Authentication
 */
interface GoogleAuthManager {

    /**
     * Signs out Google Authentication account
     */
    suspend fun signOut()
}
