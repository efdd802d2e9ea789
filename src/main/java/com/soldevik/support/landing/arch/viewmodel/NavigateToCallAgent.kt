/*
 * A SupportUIEvent case that carries a CXAgent and is equal when the agents are equal.
 */
package com.soldevik.support.landing.arch.viewmodel

import com.soldevik.cxagent.models.CXAgent

data class NavigateToCallAgent(val cxAgent: CXAgent) : SupportUIEvent()
