/*
 * Counts app launches for signed-in users. Registering with the process lifecycle in init means
 * onCreate runs once per process start, and the stored counter is raised only when a token is in
 * the encrypted cache.
 */
package com.soldevik.appopenedobserver

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.soldevik.authentication.models.Token
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key

class AppOpenedObserver(
    private val cache: Cache,
    private val encryptedCache: EncryptedCache
) : DefaultLifecycleObserver {

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        if (encryptedCache.get(Key.Token, Token::class) != null) {
            // The default is 1, so when the cache gives back that default the first counted launch
            // stores 2 rather than 1.
            val oldCount: Int = cache.get(Key.AppOpenedCounter, DEFAULT_APP_OPENED_COUNTER)
            val newCount = oldCount + 1
            cache.add(Key.AppOpenedCounter, newCount)
        }
    }

    companion object {
        private const val DEFAULT_APP_OPENED_COUNTER = 1
    }
}
