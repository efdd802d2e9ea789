/*
 * Sets up user-linked analytics, support and Datadog services on the io dispatcher. run first
 * awaits fetchAndStoreUserUseCase, then waits for a non-null local profile and passes its
 * identifiers to each service through runSafe.
 */
package com.soldevik.guestapp.features.synchronization.arch

import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.database.user.UserEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.logger.DatadogInitializer
import com.soldevik.logger.GALegacyLogger
import com.soldevik.support.arch.SupportProvider
import com.soldevik.user.arch.FetchAndStoreUserUseCase
import com.soldevik.user.arch.local.UserLocalRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class SetUpServicesUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val fetchAndStoreUserUseCase: FetchAndStoreUserUseCase,
    private val userLocalRepo: UserLocalRepo,
    val analyticsTracker: AnalyticsTracker,
    val supportProvider: SupportProvider,
    val datadogInitializer: DatadogInitializer
) : BaseNoResultUseCase<Unit>(), SetUpServicesUseCase {
    /**
     * Overrides the base dispatcher with the io one.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit) {
        // Not wrapped in runSafe, so an exception here ends run before any service is touched.
        fetchAndStoreUserUseCase.invoke(Unit)

        // Suspends until the profile flow emits a non-null entity; first() then stops collecting,
        // so later updates are ignored.
        val userEntity: UserEntity = userLocalRepo.getProfile().filterNotNull().first()
        // Analytics and support take one identifier each, while Datadog takes both analyticsUserId
        // and userId.
        runSafe { analyticsTracker.identifyUser(userEntity.analyticsUserId) }
        runSafe { supportProvider.initialize(userEntity.code) }
        runSafe { datadogInitializer.setUserInfo(userEntity.analyticsUserId, userEntity.userId) }
    }

    // Logs and swallows failures so one service cannot stop the others from being set up.
    private suspend fun runSafe(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            GALegacyLogger.e(e)
        }
    }
}
