/*
 * Stateless singleton used only as an InternalViewModelCommunicator key.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.viewmodel.InternalViewModelCommunicator

object AutoStartFollowUpFlow : InternalViewModelCommunicator.Key
