package com.soldevik.inbox.arch

import com.soldevik.interactor.NoResultUseCase

/**
 * Use to schedule sending of "mark as read" updates for inbox items.
 */
interface ScheduleMarkInboxItemAsReadUseCase : NoResultUseCase<ScheduleMarkInboxItemAsReadUseCase.Params> {
    /**
     * Identifies the single inbox item whose read update gets scheduled.
     */
    data class Params(val itemId: Int)
}
