/*
 * Closed set of sender kinds: two singletons and an agent carrying a name.
 */
package com.soldevik.support.ui.items

sealed class SupportRequestSender {
    data object Blueground : SupportRequestSender()
    data object User : SupportRequestSender()
    data class Agent(val name: String) : SupportRequestSender()
}
