/*
 * Queues permission prompts and then hands them out one at a time.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel

interface HomePermissionRequestManager {

    fun calculateActions()

    fun nextAction(): PermissionAction?
}
