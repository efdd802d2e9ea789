/*
 * Closed set of Long build config keys; the private constructor limits it to these two objects,
 * each resolved by BuildConfigReader.
 */
package com.soldevik.buildconfigprovider

sealed class BuildConfigLongFieldKey private constructor(override val name: String) : BuildConfigFieldKey(name) {
    data object ZendeskBookingCodeField : BuildConfigLongFieldKey(name = "zendesk_booking_code_field")

    data object ZendeskIsVisibleField : BuildConfigLongFieldKey(name = "zendesk_is_visible_field")
}
