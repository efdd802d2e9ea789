/*
 * A SupportIntent case that carries a task id string and is compared by value.
 */
package com.soldevik.support.landing.arch.viewmodel

data class ClickTask(val taskId: String) : SupportIntent()
