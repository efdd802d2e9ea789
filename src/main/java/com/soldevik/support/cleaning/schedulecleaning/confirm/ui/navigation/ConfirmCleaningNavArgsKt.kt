/*
 * Holds the internal key string for confirm-cleaning navigation arguments.
 */
@file:JvmName("ConfirmCleaningNavArgsKt")

package com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation

internal const val CONFIRM_CLEANING_NAV_KEY = "confirm_cleaning_nav_key"
