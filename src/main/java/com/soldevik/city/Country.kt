/*
 * Lists countries with their lower-case ISO 3166 alpha-3 and alpha-2 codes. Only alpha-3 is marked
 * as the enum-convertible key, and CountryMapper looks countries up by it alone.
 */
package com.soldevik.city

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class Country(
    @EnumConvertibleKey
    val iso3166alpha3: String,
    val iso3166alpha2: String
) {
    GREECE("grc", "gr"),
    USA("usa", "us"),
    TURKEY("tur", "tr"),
    UAE("are", "ae"),
    FRANCE("fra", "fr"),
    UNITED_KINGDOM("gbr", "gb"),
    AUSTRIA("aut", "at"),
    SWITZERLAND("che", "ch"),
    SPAIN("esp", "es"),
    GERMANY("deu", "de"),
    PORTUGAL("prt", "pt"),
    HONG_KONG("hkg", "hk"),
    DENMARK("dnk", "dk"),
    LUXEMBOURG("lux", "lu"),
    BELGIUM("bel", "be"),
    REPUBLIC_OF_SINGAPORE("sgp", "sg"),
    MEXICO("mex", "mx"),
    JAPAN("jpn", "jp"),
    ISRAEL("isr", "il"),
    EGYPT("egy", "eg"),
    CZECH_REPUBLIC("cze", "cz")
}
