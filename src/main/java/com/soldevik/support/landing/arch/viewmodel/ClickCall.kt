/*
 * A SupportIntent case that carries a CXAgent and is compared by that agent.
 */
package com.soldevik.support.landing.arch.viewmodel

import com.soldevik.cxagent.models.CXAgent

data class ClickCall(val cxAgent: CXAgent) : SupportIntent()
