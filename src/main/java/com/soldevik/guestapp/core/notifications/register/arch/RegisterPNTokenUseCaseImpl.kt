/*
 * Registers a push-notification token by saving it locally and then posting it to the server, on
 * the IO dispatcher taken from the injected dispatcher bundle.
 */
package com.soldevik.guestapp.core.notifications.register.arch

import com.soldevik.guestapp.core.notifications.register.arch.local.PNTokenLocalRepo
import com.soldevik.guestapp.core.notifications.register.arch.remote.PNTokenRemoteRepo
import com.soldevik.guestapp.core.notifications.register.arch.remote.RegisterNotificationApiParams
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class RegisterPNTokenUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val pnTokenRemoteRepo: PNTokenRemoteRepo,
    private val pnTokenLocalRepo: PNTokenLocalRepo
): BaseNoResultUseCase<RegisterPNTokenUseCase.Params>(), RegisterPNTokenUseCase {

    /**
     * Read on each access, so it always reflects the bundle's current io dispatcher.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: RegisterPNTokenUseCase.Params) {
        // The save comes first, so the token is already stored locally even if the remote call
        // that follows throws.
        pnTokenLocalRepo.save(params.token)
        pnTokenRemoteRepo.register(params = RegisterNotificationApiParams(token = params.token))
    }
}
