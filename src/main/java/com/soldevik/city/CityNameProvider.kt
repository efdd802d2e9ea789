/*
 * Contract for turning a city code into displayable text.
 */
package com.soldevik.city

import com.soldevik.core.platform.resources.TextResource

interface CityNameProvider {
    fun nameForCity(cityCode: String): TextResource
}
