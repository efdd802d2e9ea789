/*
 * Stateless chat item used to show that the connection attempt failed.
 */
package com.soldevik.support.session.ui.items

data object FailedToConnect : ChatItem()
