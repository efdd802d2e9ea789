/*
 * Stateless chat item used to show that creating a follow-up failed.
 */
package com.soldevik.support.session.ui.items

data object FailedToCreateFollowUp : ChatItem()
