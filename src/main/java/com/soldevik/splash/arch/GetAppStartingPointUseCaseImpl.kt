/*
 * Picks the starting screen from two cached values: a walkthrough flag in the persisted cache and
 * a stored token in the encrypted cache. run reads both and maps them to LOGIN or HOME.
 */
package com.soldevik.splash.arch

import com.soldevik.authentication.models.Token
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.platform.cache.persisted.PersistedCache
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import kotlinx.coroutines.CoroutineDispatcher

class GetAppStartingPointUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val persistedCache: PersistedCache,
    private val encryptedCache: EncryptedCache
) :
    BaseResultUseCase<AppStartingPoint, Unit>(), GetAppStartingPointUseCase {

    /**
     * Replaces the base dispatcher with the io one from AppCoroutineDispatchers.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit): Result<AppStartingPoint> {
        val hasSeenWalkthrough = hasSeenWalkthrough()
        val hasToken: Boolean = hasToken()
        // HOME is chosen only when a token exists and the walkthrough has been seen. Missing
        // either one gives LOGIN.
        return when {
            !hasToken -> Success(AppStartingPoint.LOGIN)
            !hasSeenWalkthrough -> Success(AppStartingPoint.LOGIN)
            else -> Success(AppStartingPoint.HOME)
        }
    }

    private suspend fun hasSeenWalkthrough(): Boolean {
        // A missing flag counts as false, so a fresh install starts at LOGIN.
        return persistedCache.getSuspendable(Key.HasSeenWalkthrough, false)
    }

    private suspend fun hasToken(): Boolean {
        // Only whether a token is present matters; its contents are not checked.
        return encryptedCache.getSuspendable(Key.Token, Token::class) != null
    }
}
