package com.soldevik.support.arch

/**
 * The time ranges a guest can pick when telling support when they are available.
 */
interface SupportTimeslotProvider {

    fun getTimeslots(): List<String>
}
