package com.soldevik.guestapp.core.imageload.attachment

/**
 * Rounded corners configuration for attachments.
 */
sealed class AttachmentRoundedCornersType {

    /**
     * One radius applies to all four corners.
     */
    data class AllRounded(
        /**
         * The rounded rect corner radius in pixels.
         * */
        val roundedCornerRadius: Int
    ) : AttachmentRoundedCornersType()

    /**
     * Each corner defaults to -1 when not given. Radii here are Int, unlike the Float radii of
     * ImageShape.
     */
    data class Rounded(
        /**
         * The top left corner radius in pixels.
         */
        val topLeftRadius: Int = -1,
        /**
         * The bottom left corner radius in pixels.
         */
        val bottomLeftRadius: Int = -1,
        /**
         * The top right corner radius in pixels.
         */
        val topRightRadius: Int = -1,
        /**
         * The bottom right corner radius in pixels.
         */
        val bottomRightRadius: Int = -1
    ) : AttachmentRoundedCornersType()
}
