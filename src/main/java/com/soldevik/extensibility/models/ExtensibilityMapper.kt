/*
 * Copies an ExtensibilityResponse field by field into the Extensibility model, with no defaults,
 * checks or conversions.
 */
package com.soldevik.extensibility.models

import com.soldevik.extensibility.arch.remote.ExtensibilityResponse

class ExtensibilityMapper {
    /**
     * The nullable end date passes through unchanged, so a missing date stays null in the model.
     */
    fun map(response: ExtensibilityResponse): Extensibility {
        return Extensibility(
            isExtensionEnabled = response.isExtensionEnabled,
            isPropertyAvailable = response.isPropertyAvailable,
            propertyAvailableUntil = response.propertyAvailableUntil,
            contactPhone = response.contactPhone
        )
    }
}
