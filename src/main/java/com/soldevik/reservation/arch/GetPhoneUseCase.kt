/*
 * Use case that returns a phone number string for a Params choice, currently only Sales.
 */
package com.soldevik.reservation.arch

import com.soldevik.interactor.ResultUseCase

interface GetPhoneUseCase : ResultUseCase<String, GetPhoneUseCase.Params> {

    data class GetPhoneException(
        val params: Params
    ) : Exception("Failed to find $params phone number.")

    sealed class Params {
        data object Sales : Params()
    }
}
