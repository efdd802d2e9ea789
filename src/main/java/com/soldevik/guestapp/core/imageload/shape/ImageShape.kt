package com.soldevik.guestapp.core.imageload.shape

/**
 * Models the different shape transformations that can be applied to an image.
 */
sealed class ImageShape {

    /**
     * Keeps the image rectangular; no shape transformation is applied.
     */
    data object Rectangle : ImageShape()

    /**
     * Applies a circle shape to the image.
     */
    data object Circle : ImageShape()

    /**
     * Applies on all corners the same rounded corner radius.
     */
    data class AllRounded(
        /**
         * The rounded rect corner radius in pixels.
         */
        val roundedCornersRadius: Float
    ) : ImageShape()

    /**
     * Applies shape with rounded corners.
     */
    data class Rounded(
        /**
         * The top left corner radius in pixels.
         */
        val topLeftRadius: Float,
        /**
         * The bottom left corner radius in pixels.
         */
        val bottomLeftRadius: Float,
        /**
         * The top right corner radius in pixels.
         */
        val topRightRadius: Float,
        /**
         * The bottom right corner radius in pixels.
         */
        val bottomRightRadius: Float
    ) : ImageShape()
}
