package com.soldevik.guestapp.core.notifications.register.arch

import com.soldevik.interactor.NoResultUseCase

/**
 * Saves the push notification token and registers it in the backend.
 */
interface RegisterPNTokenUseCase : NoResultUseCase<RegisterPNTokenUseCase.Params> {

    data class Params(val token: String)
}
