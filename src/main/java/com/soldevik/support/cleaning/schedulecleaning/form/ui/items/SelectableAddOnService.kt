/*
 * Holds one add-on row as built by AddOnServiceMapper: display texts, selection and enabled flags,
 * the service type and the raw price amount.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.cleaning.models.CleaningServiceType
import java.math.BigDecimal

data class SelectableAddOnService(
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val cleaningServiceType: CleaningServiceType,
    val title: TextResource,
    val description: TextResource?,
    val formattedPrice: TextResource,
    val price: BigDecimal,
)
