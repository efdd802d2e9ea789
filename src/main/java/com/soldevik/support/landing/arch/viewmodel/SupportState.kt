/*
 * A nullable CXAgent plus a SupportItem list; both properties are val, so changes go through copy.
 */
package com.soldevik.support.landing.arch.viewmodel

import com.soldevik.cxagent.models.CXAgent
import com.soldevik.support.landing.ui.items.SupportItem

data class SupportState(val cxAgent: CXAgent?, val items: List<SupportItem>)
