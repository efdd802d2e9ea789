/*
 * Holds a code card's title string resource, its body text, and which of two body sizes to use.
 */
package com.soldevik.amenities.parking.details.ui.items

import androidx.annotation.StringRes

import com.soldevik.core.platform.resources.TextResource

data class CodeCard(
    @StringRes val title: Int,
    val body: TextResource,
    val bodyType: BodyType
) {
    enum class BodyType {
        Regular,
        Large
    }
}
