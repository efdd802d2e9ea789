/*
 * Taps on the instructions screen, sent as the action value of move_in_instructions_action events.
 */
package com.soldevik.guestapp.features.movein.analytics

enum class MoveInInstructionsAction(val title: String) {
    HELP("help"),
    EDIT("edit"),
    PHONE_CALL("phone_call"),
    GET_DIRECTIONS("get_directions"),
    CLICK_ON_MAP("click_on_map"),
    SHARE_ADDRESS("share_address"),
    CALL_BG_ASSOCIATE("call_bg_associate"),
    PREVIEW_PHOTO("preview_photo"),
    PREVIEW_VIDEO("preview_video")
}
