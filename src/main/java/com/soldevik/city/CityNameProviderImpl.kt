/*
 * Resolves a city code to display text in two steps: CityMapper maps the code to a City, then a
 * string resource is picked for that entry and wrapped in a TextResource. Because the lookup
 * ignores case, "ATH", "ath" and "Ath" all give the Athens resource, while the text fallback shows
 * only the code itself.
 */
package com.soldevik.city

import com.soldevik.core.platform.resources.TextResource

/**
 * Maps a city code to its localized name, falling back to the upper-cased code.
 */
class CityNameProviderImpl : CityNameProvider {
    override fun nameForCity(cityCode: String): TextResource {
        // The subject is City?, so the when must also handle null. Every City entry has its own
        // branch below, so the else case is reached only when CityMapper finds no match. For
        // example, "xyz" gives null and then the text "XYZ".
        return when (CityMapper.fromCode(cityCode)) {
            // Each branch pairs one enum entry with its string resource. The branch order does not
            // follow City's declaration order, so check by name when adding entries.
            City.ATHENS -> TextResource.fromStringId(R.string.city_name_athens)
            City.ISTANBUL -> TextResource.fromStringId(R.string.city_name_istanbul)
            City.DUBAI -> TextResource.fromStringId(R.string.city_name_dubai)
            City.NEW_YORK -> TextResource.fromStringId(R.string.city_name_new_york)
            City.SAN_FRANCISCO -> TextResource.fromStringId(R.string.city_name_san_francisco)
            City.LOS_ANGELES -> TextResource.fromStringId(R.string.city_name_los_angeles)
            City.BOSTON -> TextResource.fromStringId(R.string.city_name_boston)
            City.WASHINGTON -> TextResource.fromStringId(R.string.city_name_washington)
            City.CHICAGO -> TextResource.fromStringId(R.string.city_name_chicago)
            City.SEATTLE -> TextResource.fromStringId(R.string.city_name_seattle)
            City.LONDON -> TextResource.fromStringId(R.string.city_name_london)
            City.PARIS -> TextResource.fromStringId(R.string.city_name_paris)
            City.DENVER -> TextResource.fromStringId(R.string.city_name_denver)
            City.VIENNA -> TextResource.fromStringId(R.string.city_name_vienna)
            City.AUSTIN -> TextResource.fromStringId(R.string.city_name_austin)
            City.MIAMI -> TextResource.fromStringId(R.string.city_name_miami)
            City.ZURICH -> TextResource.fromStringId(R.string.city_name_zurich)
            City.BERLIN -> TextResource.fromStringId(R.string.city_name_berlin)
            City.MADRID -> TextResource.fromStringId(R.string.city_name_madrid)
            City.BARCELONA -> TextResource.fromStringId(R.string.city_name_barcelona)
            City.LISBON -> TextResource.fromStringId(R.string.city_name_lisbon)
            City.BASEL -> TextResource.fromStringId(R.string.city_name_basel)
            City.HONG_KONG -> TextResource.fromStringId(R.string.city_name_hong_kong)
            City.COPENHAGEN -> TextResource.fromStringId(R.string.city_name_copenhagen)
            // Luxembourg, Singapore and Tel Aviv are in CITIES_WITH_UBER_DISABLED, but naming does
            // not depend on that set; they are named like every other entry.
            City.LUXEMBOURG -> TextResource.fromStringId(R.string.city_name_luxembourg)
            City.BRUSSELS -> TextResource.fromStringId(R.string.city_name_brussels)
            City.SINGAPORE -> TextResource.fromStringId(R.string.city_name_singapore)
            City.SAN_DIEGO -> TextResource.fromStringId(R.string.city_name_san_diego)
            City.MEXICO -> TextResource.fromStringId(R.string.city_name_mexico)
            City.PORTLAND -> TextResource.fromStringId(R.string.city_name_portland)
            City.TOKYO -> TextResource.fromStringId(R.string.city_name_tokyo)
            City.MALAGA -> TextResource.fromStringId(R.string.city_name_malaga)
            City.TEL_AVIV -> TextResource.fromStringId(R.string.city_name_tel_aviv)
            City.CAIRO -> TextResource.fromStringId(R.string.city_name_cairo)
            City.PRAGUE -> TextResource.fromStringId(R.string.city_name_prague)
            City.RIYADH -> TextResource.fromStringId(R.string.city_name_riyadh)
            City.RENO -> TextResource.fromStringId(R.string.city_name_reno)
            City.TULSA -> TextResource.fromStringId(R.string.city_name_tulsa)
            City.DETROIT -> TextResource.fromStringId(R.string.city_name_detroit)
            City.MEMPHIS -> TextResource.fromStringId(R.string.city_name_memphis)
            City.TAMPA -> TextResource.fromStringId(R.string.city_name_tampa)
            City.ORLANDO -> TextResource.fromStringId(R.string.city_name_orlando)
            City.ATLANTA -> TextResource.fromStringId(R.string.city_name_atlanta)
            City.NASHVILLE -> TextResource.fromStringId(R.string.city_name_nashville)
            City.DALLAS -> TextResource.fromStringId(R.string.city_name_dallas)
            City.TWIN_CITIES -> TextResource.fromStringId(R.string.city_name_twin_cities)
            City.KANSAS_CITY -> TextResource.fromStringId(R.string.city_name_kansas_city)
            // A City entry added without a branch here still compiles, because else covers it, and
            // shows its upper-cased code instead of a localized name. Kotlin's uppercase() ignores
            // the device locale, so "ist" always becomes "IST".
            City.SAINT_LUIS -> TextResource.fromStringId(R.string.city_name_saint_luis)
            else -> TextResource.fromText(cityCode.uppercase())
        }
    }
}
