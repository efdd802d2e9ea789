/*
 * Builds SupportSession and its nested state, message and transition values with fixed defaults,
 * so callers override only what they need. createSupportSession takes its state from
 * createCurrentState, and createTransition takes its target from createTransitionTo. All arguments
 * go positionally into the constructors, so their order must match.
 */
package com.soldevik.support.session.models

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * With the defaults, the status is UNDEFINED and the transition list is empty, so every
 * List<Transition> check returns false.
 */
fun createSupportSession(
    id: String = "id",
    title: String = "title",
    status: SupportSessionStatus = SupportSessionStatus.UNDEFINED,
    ticketId: String? = "ticketId",
    currentState: CurrentState = createCurrentState(),
    transitions: List<Transition> = emptyList()
) = SupportSession(
    id,
    title,
    status,
    ticketId,
    currentState,
    transitions
)

/**
 * Takes the same fields as createState plus commentId. The nullable title and commentId default to
 * non-null values.
 */
fun createCurrentState(
    mobileClientId: String = "mobileClientId",
    name: String = "name",
    title: String? = "title",
    timestamp: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    commentId: String? = "commentId",
    messages: List<Message> = emptyList()
) = CurrentState(
    mobileClientId,
    name,
    title,
    timestamp,
    commentId,
    messages
)

fun createMessage(
    id: String = "id",
    text: String = "text",
    timestamp: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    format: MessageFormat = MessageFormat.PLAIN_TEXT
) = Message(
    id,
    text,
    timestamp,
    format
)

fun createState(
    mobileClientId: String = "mobileClientId",
    name: String = "name",
    title: String? = "title",
    timestamp: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    messages: List<Message> = emptyList()
) = State(
    mobileClientId,
    name,
    title,
    timestamp,
    messages
)

/**
 * The event is a raw string; the set checks read it through TransitionEventMapper.
 */
fun createTransition(
    event: String = "event",
    to: TransitionTo = createTransitionTo()
) = Transition(
    event,
    to
)

fun createTransitionTo(
    name: String = "name",
    title: String? = "title"
) = TransitionTo(
    name,
    title
)
