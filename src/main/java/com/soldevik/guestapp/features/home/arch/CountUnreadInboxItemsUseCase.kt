package com.soldevik.guestapp.features.home.arch

import com.soldevik.interactor.FlowUseCase

/**
 * Emits the number of unread, visible inbox items of the current reservation; takes no parameters.
 */
interface CountUnreadInboxItemsUseCase : FlowUseCase<Int, Unit>
