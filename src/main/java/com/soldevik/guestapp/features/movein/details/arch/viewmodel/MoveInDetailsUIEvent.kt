/*
 * Defines the closed set of one-off events the move-in details view model sends to the screen.
 * They cover navigation, sharing, calls, opening media, a scroll target position and a failed
 * video load notice, and some carry the data the screen needs.
 */
package com.soldevik.guestapp.features.movein.details.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

sealed class MoveInDetailsUIEvent {

    data object VideoLoadFailed : MoveInDetailsUIEvent()

    data object MoveInIsEdited : MoveInDetailsUIEvent()

    data object HelpIsOpened : MoveInDetailsUIEvent()

    data object AddressDetailsAreOpened : MoveInDetailsUIEvent()

    data class ScrollToVideo(val videoPosition: Int) : MoveInDetailsUIEvent()

    data class AddressIsShared(
        val address: String,
        val title: TextResource,
    ) : MoveInDetailsUIEvent()

    data class VideoIsOpened(val videoId: String) : MoveInDetailsUIEvent()

    data class PhotoIsOpened(val uri: String) : MoveInDetailsUIEvent()

    data class CallIsMade(val phone: String) : MoveInDetailsUIEvent()
}
