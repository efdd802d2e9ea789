/*
 * Declares a flow use case that takes no input and emits lists of inbox items.
 */
package com.soldevik.inbox.arch

import com.soldevik.inbox.models.InboxItem
import com.soldevik.interactor.FlowUseCase

interface ObserveInboxItemUseCase : FlowUseCase<List<InboxItem>, Unit>
