/*
 * Converts the stored MoveOutEntity and the remote MoveOutResponse into MoveOut values, passing
 * arguments by position, so the argument order must match each constructor.
 */
package com.soldevik.myplace.moveout.models

import com.soldevik.guestapp.database.moveout.MoveOutEntity
import com.soldevik.guestapp.features.myplace.moveinoutdates.remote.MoveOutResponse

object MoveOutMapper {
    fun toMoveOut(moveOutEntity: MoveOutEntity): MoveOut {
        return MoveOut(moveOutEntity.reservationId, moveOutEntity.inboxItemId, moveOutEntity.checkoutDate, moveOutEntity.state)
    }

    /**
     * reservationId comes from the caller, and a null inboxItem gives a null inboxItemId.
     */
    fun toEntity(reservationId: String, moveOutResponse: MoveOutResponse): MoveOutEntity {
        return MoveOutEntity(reservationId, moveOutResponse.inboxItem?.itemId, moveOutResponse.checkOutDate, moveOutResponse.state)
    }
}
