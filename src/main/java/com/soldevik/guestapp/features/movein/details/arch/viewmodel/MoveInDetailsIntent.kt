/*
 * Closed set of actions sent from the move-in details screen; because the class is sealed, an
 * exhaustive when over it must handle every subtype. LoadData carries two flags for the initial
 * load, the other data classes carry the one value their action needs, and the objects carry
 * nothing.
 */
package com.soldevik.guestapp.features.movein.details.arch.viewmodel

sealed class MoveInDetailsIntent {

    data class LoadData(val shouldOpenEditForm: Boolean, val shouldScrollToVideo: Boolean) : MoveInDetailsIntent()

    data object EditMoveIn : MoveInDetailsIntent()

    data object OpenHelp : MoveInDetailsIntent()

    data object CallCXAgent : MoveInDetailsIntent()

    data object ReloadVideos : MoveInDetailsIntent()

    data class OpenPhoto(val uri: String) : MoveInDetailsIntent()

    data class OpenAddressDetails(val trigger: GetDirectionsTrigger) : MoveInDetailsIntent()

    data class OpenVideo(val videoId: String) : MoveInDetailsIntent()

    data class ShareAddress(val address: String) : MoveInDetailsIntent()

    data class CallAssignedUser(val phone: String) : MoveInDetailsIntent()
}
