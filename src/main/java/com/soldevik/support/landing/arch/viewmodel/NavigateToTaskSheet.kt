/*
 * A SupportUIEvent case that holds a task id string and is compared by value.
 */
package com.soldevik.support.landing.arch.viewmodel

data class NavigateToTaskSheet(val taskId: String) : SupportUIEvent()
