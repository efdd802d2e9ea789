/*
 * Contract for a sign-in action that takes login parameters and produces no result.
 */
package com.soldevik.login.arch

import com.soldevik.interactor.NoResultUseCase

interface SignInUseCase : NoResultUseCase<SignInUseCase.Params> {

    data class Params(
        val loginParams: LoginParams
    )
}
