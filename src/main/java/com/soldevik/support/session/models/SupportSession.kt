/*
 * Models a support session with its current state and offered transitions, and groups transition
 * events and session statuses into sets that select behaviour. The List<Transition> extensions
 * convert each transition's raw event string through TransitionEventMapper and report whether any
 * of them falls in a given set. The answers depend only on which transitions are present, not on
 * their order, and an empty list always gives false.
 */
package com.soldevik.support.session.models

data class SupportSession(
    val id: String,
    val title: String,
    val status: SupportSessionStatus,
    val ticketId: String?,
    val currentState: CurrentState,
    val transitions: List<Transition>
)

val EVENTS_WITH_ATTACHMENTS = setOf(
    TransitionEvent.INFORMATIONAL_TICKET_CREATION_SELECTED,
    TransitionEvent.TICKET_CREATION_SELECTED
)

/**
 * Holds every other TransitionEvent and is computed once, at initialization, so a newly added
 * event lands here unless it is added to the set above. It must stay below EVENTS_WITH_ATTACHMENTS
 * because top-level properties initialize in file order.
 */
val EVENTS_WITHOUT_ATTACHMENTS =
    TransitionEvent.entries.toSet() - EVENTS_WITH_ATTACHMENTS

/**
 * Has the same members as EVENTS_WITH_ATTACHMENTS but is a separate set, so editing one leaves the
 * other unchanged.
 */
val EVENTS_WITH_TICKET_CREATION = setOf(
    TransitionEvent.INFORMATIONAL_TICKET_CREATION_SELECTED,
    TransitionEvent.TICKET_CREATION_SELECTED
)

val EVENTS_WITH_DAYS = setOf(TransitionEvent.DAYS_AVAILABILITY_SELECTED)
val EVENTS_WITH_TIMESLOTS = setOf(TransitionEvent.TIMESLOTS_AVAILABILITY_SELECTED)

/**
 * Holds the two ticket creation events plus the day and timeslot availability events.
 */
val EVENTS_WITH_REPLY_BOX = setOf(
    TransitionEvent.TICKET_CREATION_SELECTED,
    TransitionEvent.INFORMATIONAL_TICKET_CREATION_SELECTED,
    TransitionEvent.DAYS_AVAILABILITY_SELECTED,
    TransitionEvent.TIMESLOTS_AVAILABILITY_SELECTED
)

val END_STATUSES = setOf(
    SupportSessionStatus.END_SELF_SERVED,
    SupportSessionStatus.END_WITH_PENDING_TICKET,
    SupportSessionStatus.END_WITH_TICKET
)

/**
 * A subset of END_STATUSES that leaves out END_SELF_SERVED.
 */
val STATUSES_WITH_TICKET_CREATION = setOf(
    SupportSessionStatus.END_WITH_PENDING_TICKET,
    SupportSessionStatus.END_WITH_TICKET
)

/**
 * Unlike END_STATUSES, it includes INFORMATION_PROVIDED and leaves out both ticket endings.
 */
val STATUSES_FOR_ARCHIVED_CHAT = setOf(SupportSessionStatus.END_SELF_SERVED, SupportSessionStatus.INFORMATION_PROVIDED)

val eventsHiddenFromZendesk = setOf(
    TransitionEvent.PRIORITY_MINOR_INCONVENIENCE_SELECTED,
    TransitionEvent.PRIORITY_AFFECTS_MY_PLANS_SELECTED,
    TransitionEvent.PRIORITY_SIGNIFICANT_IMPACT_SELECTED,
    TransitionEvent.INFORMATIONAL_PRIORITY_MINOR_INCONVENIENCE_SELECTED,
    TransitionEvent.INFORMATIONAL_PRIORITY_AFFECTS_MY_PLANS_SELECTED,
    TransitionEvent.INFORMATIONAL_PRIORITY_SIGNIFICANT_IMPACT_SELECTED
)

val statesWithDuplicatedMessage = setOf(
    StateName.TICKET_CREATION_SUCCESS_END,
    StateName.INFORMATIONAL_TICKET_CREATION_SUCCESS_END
)

val List<Transition>.enableAttachments
    get() = any { EVENTS_WITH_ATTACHMENTS.contains(TransitionEventMapper.fromValue(it.event)) }

val List<Transition>.isOnTicketCreationFlow
    get(): Boolean = any { EVENTS_WITH_TICKET_CREATION.contains(TransitionEventMapper.fromValue(it.event)) }

/**
 * Runs the same check as isOnTicketCreationFlow under a separate name.
 */
val List<Transition>.requireMessageToShowSend
    get() = any { EVENTS_WITH_TICKET_CREATION.contains(TransitionEventMapper.fromValue(it.event)) }

/**
 * For example, a list whose only transition maps to DAYS_AVAILABILITY_SELECTED gives true here and
 * from hasEventWithReplyBox, but false from enableAttachments and getHasTimeSlotItems.
 */
fun List<Transition>.getHasDayItems(): Boolean =
    any { EVENTS_WITH_DAYS.contains(TransitionEventMapper.fromValue(it.event)) }

fun List<Transition>.getHasTimeSlotItems(): Boolean =
    any { EVENTS_WITH_TIMESLOTS.contains(TransitionEventMapper.fromValue(it.event)) }

val List<Transition>.hasEventWithReplyBox
    get() = any { EVENTS_WITH_REPLY_BOX.contains(TransitionEventMapper.fromValue(it.event)) }
