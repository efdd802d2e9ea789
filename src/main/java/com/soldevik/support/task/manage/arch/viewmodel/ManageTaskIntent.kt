/*
 * Root type of the intents the manage-task view model dispatches on.
 */
package com.soldevik.support.task.manage.arch.viewmodel

sealed class ManageTaskIntent {
}
