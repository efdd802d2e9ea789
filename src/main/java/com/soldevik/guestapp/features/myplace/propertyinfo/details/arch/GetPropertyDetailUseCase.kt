/*
 * Defines a result use case that looks up one reservation property detail by its DetailType.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.arch

import com.soldevik.enums.DetailType
import com.soldevik.interactor.ResultUseCase
import com.soldevik.reservation.models.PropertyDetail

interface GetPropertyDetailUseCase : ResultUseCase<PropertyDetail, GetPropertyDetailUseCase.Params> {

    data class Params(
        val detailType: DetailType
    )

    /**
     * Failure used when no detail matches; its message includes detailType.value.
     */
    data class PropertyDetailNotFoundException(
        val detailType: DetailType
    ) : Exception(
        "Property detail with type: ${detailType.value} not found in reservation."
    )
}
