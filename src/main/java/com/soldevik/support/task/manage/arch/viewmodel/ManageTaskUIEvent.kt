/*
 * Root type of the one-off events the manage-task view model emits.
 */
package com.soldevik.support.task.manage.arch.viewmodel

sealed class ManageTaskUIEvent {
}
