/*
 * Contract for checking whether a notifications prompt should be shown, and for requesting it.
 */
package com.soldevik.pushnotification

interface NotificationsPromptStateProvider {
    fun getShouldShowPrompt(): Boolean
    fun requestPromptIfDisabled()
}
