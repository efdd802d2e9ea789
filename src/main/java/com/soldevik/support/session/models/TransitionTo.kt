/*
 * The state a transition leads to: its name and a title that may be null.
 */
package com.soldevik.support.session.models

data class TransitionTo(
    val name: String,
    val title: String?
)
