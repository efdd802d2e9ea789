package com.soldevik.locale

interface LocaleAppropriateValueProvider {

    /**
     * Chooses the appropriate value between two options, depending on user's preferences.
     *
     * @param metricValue Value used in most countries around the world and uses SI units
     * @param imperialValue Value that uses US units
     *
     * @return The value chosen based on user's preference.
     * */
    fun <T> takeMeasurement(metricValue: T, imperialValue: T): T
}
