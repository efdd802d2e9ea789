/*
 * Contract for a flow of the current CX agent, which may be null.
 */
package com.soldevik.cxagent.arch

import com.soldevik.cxagent.models.CXAgent
import com.soldevik.interactor.FlowUseCase

interface ObserveCXAgentUseCase : FlowUseCase<CXAgent?, Unit>
