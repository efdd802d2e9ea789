/*
 * Declares a parameterless use case whose flow emits lists of cleaning chats.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.support.models.CleaningChat

interface ObserveCleaningTasksUseCase : FlowUseCase<List<CleaningChat>, Unit>
