/*
 * Contract for turning a move-in into display text in the property's time zone.
 */
package com.soldevik.guestapp.features.movein

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.movein.models.MoveIn

import java.util.TimeZone

interface MoveInDateFormatter {

    fun format(moveIn: MoveIn, propertyTimeZone: TimeZone): TextResource

}
