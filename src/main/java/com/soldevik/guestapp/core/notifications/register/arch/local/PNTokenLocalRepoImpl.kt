/*
 * Keeps the push-notification token in the encrypted cache, with save and getToken both using the
 * PushNotificationToken key.
 */
package com.soldevik.guestapp.core.notifications.register.arch.local

import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key

class PNTokenLocalRepoImpl(
    private val cache: EncryptedCache
): PNTokenLocalRepo {

    override suspend fun getToken(): String {
        // Passes an empty string as the fallback value for this key.
        return cache.get(Key.PushNotificationToken, "")
    }

    override suspend fun save(token: String) {
        cache.add(key = Key.PushNotificationToken, data = token)
    }

}
