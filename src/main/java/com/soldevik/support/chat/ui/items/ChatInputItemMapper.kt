/*
 * Turns a SupportSession's transitions into what the chat input offers: day options, time slot
 * options and a hint string. Each method checks getHasDayItems before getHasTimeSlotItems, so the
 * day state wins when both are true.
 */
package com.soldevik.support.chat.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.R
import com.soldevik.support.arch.SupportTimeslotProvider
import com.soldevik.support.session.models.SupportSession
import com.soldevik.support.session.models.getHasDayItems
import com.soldevik.support.session.models.getHasTimeSlotItems
import com.soldevik.support.ui.items.SelectableDay
import com.soldevik.support.ui.items.SelectableTimeslot
import org.threeten.bp.DayOfWeek

class ChatInputItemMapper(
    private val supportTimeslotProvider: SupportTimeslotProvider
) {

    /**
     * Example: with day items, the result is seven SelectableDay values, Monday to Sunday, all
     * unselected, and previousChatInputDayItems is ignored.
     */
    fun mapDayItems(
        session: SupportSession,
        previousChatInputDayItems: List<SelectableDay>
    ): List<SelectableDay> = when {
        session.transitions.getHasDayItems() -> DayOfWeek.entries.map { dayOfWeek ->
            SelectableDay(dayOfWeek, false)
        }

        // In the time slot step, the caller's earlier day list is returned unchanged, keeping
        // whatever selection it holds.
        session.transitions.getHasTimeSlotItems() -> previousChatInputDayItems

        else -> emptyList()
    }

    fun mapTimeSlotItems(session: SupportSession): List<SelectableTimeslot> = when {
        session.transitions.getHasTimeSlotItems() -> buildTimeSlots()

        else -> emptyList()
    }

    /**
     * Each timeslot from the provider is wrapped unselected, in provider order, and the provider
     * is queried again on every call.
     */
    private fun buildTimeSlots(): List<SelectableTimeslot> = buildList {
        addAll(
            supportTimeslotProvider.getTimeslots()
                .map { item ->
                    SelectableTimeslot(item, false)
                }
        )
    }

    /**
     * The day and time slot cases share the same available-on string; every other state falls back
     * to the general input hint.
     */
    fun mapHint(session: SupportSession): TextResource {
        return when {
            session.transitions.getHasDayItems() -> TextResource.fromStringId(R.string.support_session_available_on_label)

            session.transitions.getHasTimeSlotItems() -> TextResource.fromStringId(R.string.support_session_available_on_label)

            else -> TextResource.fromStringId(R.string.support_chat_input_hint)
        }
    }
}
