/*
 * Builds sample instances of the support case response types with a default for every parameter,
 * so a caller overrides only the fields that matter to it. Strings default to their own parameter
 * names, timestamps to one fixed midnight in UTC, lists to empty, and nested objects to the
 * results of the sibling builders. createSupportCaseResponse thus pulls in the message, state and
 * follow-up builders, and createSupportCaseTasksResponse pulls in the frequency builder.
 */
package com.soldevik.support.cases.arch.remote

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * By default every optional object is filled in, while states and tasks stay empty. Pass null for
 * cxComment, currentState or followUpTicket, or non-empty lists, to reach the other cases.
 */
fun createSupportCaseResponse(
    id: String = "id",
    title: String = "title",
    reservationId: String = "reservationId",
    ticketId: String? = "ticketId",
    status: String = "status",
    cxComment: SupportCaseMessageResponse? = createSupportCaseMessageResponse(),
    currentState: SupportCaseStateResponse? = createSupportCaseStateResponse(),
    states: List<SupportCaseStateResponse> = emptyList(),
    followUpTicket: FollowUpTicketResponse? = createFollowUpTicketResponse(),
    tasks: List<SupportCaseTasksResponse> = emptyList()
): SupportCaseResponse {
    return SupportCaseResponse(
        id = id,
        title = title,
        reservationId = reservationId,
        ticketId = ticketId,
        status = status,
        cxComment = cxComment,
        currentState = currentState,
        states = states,
        followUpTicket = followUpTicket,
        tasks = tasks
    )
}

/**
 * The default timestamp is built with ZonedDateTime.of in zone UTC with zero nanoseconds, so two
 * defaulted messages carry equal timestamps. author and commentId are nullable but default to
 * non-null strings.
 */
fun createSupportCaseMessageResponse(
    id: String = "id",
    text: String = "text",
    timestamp: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    format: String = "format",
    author: String? = "author",
    type: String = "type",
    commentId: String? = "commentId"
): SupportCaseMessageResponse {
    return SupportCaseMessageResponse(
        id = id,
        text = text,
        timestamp = timestamp,
        format = format,
        author = author,
        type = type,
        commentId = commentId
    )
}

/**
 * messages defaults to empty, so the message builder is not called from here unless the caller
 * passes messages it built.
 */
fun createSupportCaseStateResponse(
    mobileClientId: String = "mobileClientId",
    name: String = "name",
    title: String? = "title",
    timestamp: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    commentId: String? = "commentId",
    messages: List<SupportCaseMessageResponse> = emptyList()
): SupportCaseStateResponse {
    return SupportCaseStateResponse(
        mobileClientId = mobileClientId,
        name = name,
        title = title,
        timestamp = timestamp,
        commentId = commentId,
        messages = messages
    )
}

fun createFollowUpTicketResponse(
    ticketId: String? = "ticketId",
    messages: List<SupportCaseMessageResponse> = emptyList()
): FollowUpTicketResponse {
    return FollowUpTicketResponse(
        ticketId = ticketId,
        messages = messages
    )
}

/**
 * from, to, createdAt and updatedAt all default to the same instant. services defaults to empty,
 * so createCleaningTaskServiceResponse is not reached from this builder.
 */
fun createSupportCaseTasksResponse(
    id: String = "id",
    reservationId: String = "reservationId",
    ticketId: String = "ticketId",
    status: String = "status",
    from: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    to: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    groupType: String = "groupType",
    createdAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    updatedAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    frequency: SupportCaseTaskFrequencyResponse? = createSupportCaseTaskFrequencyResponse(),
    days: List<String> = emptyList(),
    instances: List<LocalDate> = emptyList(),
    services: List<CleaningTaskServiceResponse> = emptyList()
): SupportCaseTasksResponse {
    return SupportCaseTasksResponse(
        id = id,
        reservationId = reservationId,
        ticketId = ticketId,
        status = status,
        from = from,
        to = to,
        groupType = groupType,
        createdAt = createdAt,
        updatedAt = updatedAt,
        frequency = frequency,
        days = days,
        instances = instances,
        services = services
    )
}

/**
 * occurrences defaults to 0, so a defaulted task frequency carries a zero count.
 */
fun createSupportCaseTaskFrequencyResponse(
    type: String = "type",
    occurrences: Int = 0
): SupportCaseTaskFrequencyResponse {
    return SupportCaseTaskFrequencyResponse(
        type = type,
        occurrences = occurrences
    )
}

fun createCleaningTaskServiceResponse(
    type: String = "type",
    title: String = "title"
): CleaningTaskServiceResponse {
    return CleaningTaskServiceResponse(
        type = type,
        title = title
    )
}
