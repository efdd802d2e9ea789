/*
 * register suspends for the current Firebase token and passes it to RegisterPNTokenUseCase; if the
 * token task fails, register throws and the use case is skipped.
 */
package com.soldevik.guestapp.core.notifications.register

import com.google.firebase.messaging.FirebaseMessaging
import com.soldevik.guestapp.core.notifications.register.arch.RegisterPNTokenUseCase
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseNotificationsTokenManager(
    private val registerPNTokenUseCase: RegisterPNTokenUseCase
) : PNTokenManager {

    override suspend fun register() {
        val token = getTokenFromService()
        val params = RegisterPNTokenUseCase.Params(token)
        registerPNTokenUseCase(params)
    }

    /**
     * Deletion is started but not awaited, so this returns before the token is gone.
     */
    override fun unregister() {
        FirebaseMessaging.getInstance().deleteToken()
    }

    private suspend fun getTokenFromService(): String {
        return suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(FirebaseTokenListener(continuation))
        }
    }

}
