/*
 * One move out of the current state: a raw event string and the state it leads to.
 */
package com.soldevik.support.session.models

data class Transition(
    val event: String,
    val to: TransitionTo
)
