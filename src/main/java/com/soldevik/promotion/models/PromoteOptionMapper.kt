package com.soldevik.promotion.models

import com.soldevik.guestapp.database.promote.PromoteOptionTuple
import com.soldevik.promotion.arch.remote.PromoteOptionResponse

/**
 * Both toOptionTuple overloads store itemId as reservationId, so pass the owning reservation's id.
 * toOption drops that id again.
 */
class PromoteOptionMapper {

    fun toOptionTuple(
        itemId: Int,
        response: PromoteOptionResponse
    ): PromoteOptionTuple = PromoteOptionTuple(
        reservationId = itemId,
        name = response.name,
        url = response.url,
        message = response.message,
        weight = response.weight
    )

    fun toOptionTuple(
        itemId: Int,
        promoteOption: PromoteOption
    ): PromoteOptionTuple = PromoteOptionTuple(
        reservationId = itemId,
        name = promoteOption.name,
        url = promoteOption.url,
        message = promoteOption.message,
        weight = promoteOption.weight
    )

    fun toOption(
        tuple: PromoteOptionTuple
    ): PromoteOption = PromoteOption(
        name = tuple.name,
        url = tuple.url,
        message = tuple.message,
        weight = tuple.weight
    )
}
