/*
 * Declares a no-result use case with a Unit parameter, plus the exception its implementation
 * throws, carrying a message and an optional cause.
 */
package com.soldevik.user.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchAndStoreUserUseCase : NoResultUseCase<Unit> {
    data class UserProfileException(
        override val message: String,
        override val cause: Throwable? = null
    ) : Exception()
}
