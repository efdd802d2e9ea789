/*
 * Builds remote response objects filled with fixed default values, mainly so they can be used as
 * test data. Every field can be overridden by a named argument. Nested defaults come from the
 * other factories: a session gets a current state from createCurrentStateResponse, and a
 * transition gets its target from createTransitionToResponse. Lists default to empty, and
 * timestamps default to one fixed UTC instant.
 */
package com.soldevik.support.session.arch.remote

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * transitions defaults to empty. A caller that needs transitions must pass a list, for example
 * listOf(createTransitionResponse()).
 */
fun createSupportSessionResponse(
    id: String = "id",
    title: String = "title",
    status: String = "status",
    ticketId: String? = "ticketId",
    currentState: CurrentStateResponse = createCurrentStateResponse(),
    transitions: List<TransitionResponse> = emptyList()
) = SupportSessionResponse(
    id = id,
    title = title,
    status = status,
    ticketId = ticketId,
    currentState = currentState,
    transitions = transitions
)

/**
 * Each call builds a new ZonedDateTime, but the values are equal, so objects made by two separate
 * calls compare equal as data classes.
 */
fun createCurrentStateResponse(
    mobileClientId: String = "mobileClientId",
    name: String = "name",
    title: String? = "title",
    timestamp: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0,
        ZoneId.of("UTC")),
    commentId: String? = "commentId",
    messages: List<MessageResponse> = emptyList()
) = CurrentStateResponse(
    mobileClientId = mobileClientId,
    name = name,
    title = title,
    timestamp = timestamp,
    commentId = commentId,
    messages = messages
)

fun createMessageResponse(
    id: String = "id",
    text: String = "text",
    timestamp: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0,
        ZoneId.of("UTC")),
    format: String = "format"
) = MessageResponse(
    id = id,
    text = text,
    timestamp = timestamp,
    format = format
)

/**
 * Unlike createCurrentStateResponse, this factory has no commentId parameter, because
 * StateResponse is built without one.
 */
fun createStateResponse(
    mobileClientId: String = "mobileClientId",
    name: String = "name",
    title: String? = "title",
    timestamp: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0,
        ZoneId.of("UTC")),
    messages: List<MessageResponse> = emptyList()
) = StateResponse(
    mobileClientId = mobileClientId,
    name = name,
    title = title,
    timestamp = timestamp,
    messages = messages
)

fun createTransitionResponse(
    event: String = "event",
    to: TransitionToResponse = createTransitionToResponse()
) = TransitionResponse(
    event = event,
    to = to
)

fun createTransitionToResponse(
    name: String = "name",
    title: String? = "title"
) = TransitionToResponse(
    name = name,
    title = title
)
