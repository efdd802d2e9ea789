/*
 * Lists the supported cities, each with a unique lower-case three-letter code that CityMapper
 * matches ignoring case. The code is marked as the enum-convertible key. These entries feed
 * CITIES_WITH_UBER_ENABLED and CityNameProviderImpl.
 */
package com.soldevik.city

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class City(
    @EnumConvertibleKey
    val code: String
) {
    ATHENS("ath"),
    ISTANBUL("ist"),
    DUBAI("dxb"),
    NEW_YORK("nyc"),
    SAN_FRANCISCO("sfo"),
    LOS_ANGELES("lax"),
    BOSTON("bos"),
    WASHINGTON("wdc"),
    CHICAGO("chi"),
    SEATTLE("sea"),
    MIAMI("mia"),
    LONDON("lon"),
    PARIS("par"),
    DENVER("den"),
    VIENNA("vie"),
    AUSTIN("atx"),
    ZURICH("zrh"),
    BERLIN("ber"),
    MADRID("mad"),
    BARCELONA("bcn"),
    LISBON("lis"),
    BASEL("bsl"),
    HONG_KONG("hkg"),
    COPENHAGEN("cph"),
    LUXEMBOURG("lux"),
    BRUSSELS("bru"),
    SINGAPORE("sgp"),
    SAN_DIEGO("san"),
    MEXICO("mex"),
    PORTLAND("pdx"),
    TOKYO("tyo"),
    MALAGA("mlg"),
    TEL_AVIV("tlv"),
    CAIRO("cai"),
    PRAGUE("prg"),
    RIYADH("ruh"),
    RENO("rno"),
    TULSA("tul"),
    DETROIT("dtw"),
    MEMPHIS("mem"),
    TAMPA("tpa"),
    ORLANDO("mco"),
    ATLANTA("atl"),
    NASHVILLE("bna"),
    DALLAS("dfw"),
    TWIN_CITIES("msp"),
    KANSAS_CITY("mci"),
    /**
     * A new entry joins CITIES_WITH_UBER_ENABLED automatically, but it needs its own name branch
     * in CityNameProviderImpl.
     */
    SAINT_LUIS("stl")
}
