/*
 * Intent asking the view model to delete the loaded message.
 */
package com.soldevik.support.messageactions.session.arch.viewmodel

internal data object DeleteMessage : SessionMessageActionsIntent()
