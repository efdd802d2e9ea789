/*
 * Converts promote options between the remote response, the domain model and the database tuple,
 * copying name, url, message and weight field by field.
 */
package com.soldevik.promotion.models

import com.soldevik.guestapp.database.promote.PromoteOptionTuple
import com.soldevik.promotion.arch.remote.PromoteOptionResponse

/**
 * Both toOptionTuple overloads store the given itemId; toOption drops that id again.
 */
class PromoteOptionMapper {

    /**
     * Builds the stored row straight from a network response, so no domain object is needed before
     * saving.
     */
    fun toOptionTuple(
        itemId: Int,
        response: PromoteOptionResponse
    ): PromoteOptionTuple = PromoteOptionTuple(
        itemId = itemId,
        name = response.name,
        url = response.url,
        message = response.message,
        weight = response.weight
    )

    fun toOptionTuple(
        itemId: Int,
        promoteOption: PromoteOption
    ): PromoteOptionTuple = PromoteOptionTuple(
        itemId = itemId,
        name = promoteOption.name,
        url = promoteOption.url,
        message = promoteOption.message,
        weight = promoteOption.weight
    )

    /**
     * Weight is copied unchanged, so a selector sees exactly the stored value.
     */
    fun toOption(
        tuple: PromoteOptionTuple
    ): PromoteOption = PromoteOption(
        name = tuple.name,
        url = tuple.url,
        message = tuple.message,
        weight = tuple.weight
    )
}
