/*
 * Converts a remote support session response into the app's model tree. toSupportSession is the
 * only public entry point. It builds the session and hands the nested current state, that state's
 * messages and each transition to private helpers, so one call maps the whole response. The mapper
 * keeps no state between calls.
 */
package com.soldevik.support.session.models

import com.soldevik.support.session.arch.remote.CurrentStateResponse
import com.soldevik.support.session.arch.remote.MessageResponse
import com.soldevik.support.session.arch.remote.SupportSessionResponse
import com.soldevik.support.session.arch.remote.TransitionResponse

class SupportSessionMapper {

    /**
     * The status text is matched without regard to case, so a value that matches no entry, such as
     * "closed", becomes UNDEFINED instead of failing. Transitions keep the order they have in the
     * response.
     */
    fun toSupportSession(supportSessionResponse: SupportSessionResponse) = SupportSession(
        id = supportSessionResponse.id,
        title = supportSessionResponse.title,
        status = SupportSessionStatusMapper.fromRawValue(supportSessionResponse.status),
        ticketId = supportSessionResponse.ticketId,
        currentState = toCurrentState(supportSessionResponse.currentState),
        transitions = supportSessionResponse.transitions.map { toTransition(it) }
    )

    private fun toCurrentState(currentStateResponse: CurrentStateResponse) = CurrentState(
        mobileClientId = currentStateResponse.mobileClientId,
        name = currentStateResponse.name,
        title = currentStateResponse.title,
        timestamp = currentStateResponse.timestamp,
        commentId = currentStateResponse.commentId,
        messages = currentStateResponse.messages.map { toMessage(it) }
    )

    private fun toMessage(messageResponse: MessageResponse) = Message(
        id = messageResponse.id,
        text = messageResponse.text,
        timestamp = messageResponse.timestamp,
        format = MessageFormatMapper.fromValue(messageResponse.format)
    )

    /**
     * TransitionTo is rebuilt field by field from the response's nested object. The event stays a
     * raw string and is not resolved through TransitionEventMapper.
     */
    private fun toTransition(transitionResponse: TransitionResponse) = Transition(
        event = transitionResponse.event,
        to = TransitionTo(
            name = transitionResponse.to.name,
            title = transitionResponse.to.title
        )
    )

}
