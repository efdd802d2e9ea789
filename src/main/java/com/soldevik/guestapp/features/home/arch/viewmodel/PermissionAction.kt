/*
 * Describes a permission step for the view: request one Permission, or show a rationale with
 * title, message and confirm texts.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

sealed class PermissionAction {

    data class Request(
        val permission: Permission
    ) : PermissionAction()

    data class Rationale(
        val title: TextResource,
        val message: TextResource,
        val confirm: TextResource
    ) : PermissionAction()
}
