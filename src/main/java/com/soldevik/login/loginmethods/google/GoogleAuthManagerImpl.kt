/*
 * Signs out through the Play Services sign-in client.
 */
package com.soldevik.login.loginmethods.google

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.tasks.await

/**
 * Implementation of [GoogleAuthManager]
 */
class GoogleAuthManagerImpl(
    private val googleSignInClient: GoogleSignInClient
) : GoogleAuthManager {

    override suspend fun signOut() {
        // Suspends until the returned Task completes, and rethrows its failure as an exception.
        googleSignInClient.signOut().await()
    }
}
