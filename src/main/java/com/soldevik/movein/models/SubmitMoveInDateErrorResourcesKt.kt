/*
 * Finds the resources entry whose error matches, and falls back to UNKNOWN when none does.
 */
@file:JvmName("SubmitMoveInDateErrorResourcesKt")

package com.soldevik.movein.models

val SubmitMoveInDateError.resources: SubmitMoveInDateErrorResources
    get() = SubmitMoveInDateErrorResources.entries.firstOrNull { resources ->
        resources.error == this
    } ?: SubmitMoveInDateErrorResources.UNKNOWN
