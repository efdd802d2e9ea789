/*
 * Resolves an event string to TransitionEvent without regard to case, and any unmatched value
 * falls back to RANDOM_INPUT_PROVIDED.
 */
package com.soldevik.support.session.models

object TransitionEventMapper {

    fun fromValue(value: String): TransitionEvent = TransitionEvent
        .values()
        .firstOrNull { it.value.equals(value, ignoreCase = true) }
        ?: TransitionEvent.RANDOM_INPUT_PROVIDED
}
