/*
 * Models named HTML sections of three kinds, where amenity and property-detail sections also
 * derive a subcategory from the name.
 */
package com.soldevik.inbox.arch

sealed class HtmlSection(open val name: String) {

    data class AmenitySection(override val name: String) : HtmlSection(name) {
        /**
         * A name "amenity:pool:x" gives "pool", and a name with no colon gives an empty string.
         */
        val subcategory: String = name.split(":").getOrNull(1).orEmpty()
    }

    data class PropertyDetailSection(override val name: String) : HtmlSection(name) {
        val subcategory: String = name.split(":").getOrNull(1).orEmpty()
    }

    data class UndefinedSection(override val name: String) : HtmlSection(name)

}
