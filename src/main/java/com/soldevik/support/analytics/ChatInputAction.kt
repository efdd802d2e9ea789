package com.soldevik.support.analytics

/**
 * Each title is sent as the action value by trackChatInputAction. Changing a title changes the
 * reported data, while renaming a constant does not.
 */
enum class ChatInputAction(val title: String) {
    /**
     * Navigation action of the user to send a custom message in support case creation.
     */
    CUSTOM_MESSAGE_SEND("custom_message_send"),

    /**
     * Navigation action of the user to open attach file action in support chats.
     */
    FILE_PICKER("file_picker"),

    /**
     * Navigation action of the user to open attach image gallery in support chats.
     */
    IMAGE_GALLERY("image_gallery"),

    /**
     * Navigation action of the user to open attach camera in support chats.
     */
    CAMERA("camera"),

    /**
     * Navigation action of the user to send a custom message in support case creation without selecting any chip.
     */
    MESSAGE_SENT_WITHOUT_USING_CHIPS("message_sent_without_using_chips"),

    /**
     * Navigation action of the user to send a custom message in support case creation constructed entirely from chips, with no
     * additional custom text.
     */
    MESSAGE_CONSTRUCTED_ENTIRELY_FROM_CHIPS("message_constructed_entirely_from_chips")
}
