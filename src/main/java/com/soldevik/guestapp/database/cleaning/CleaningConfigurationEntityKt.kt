/*
 * Declares the table name shared by the entity annotation and the DAO query.
 */
@file:JvmName("CleaningConfigurationEntityKt")

package com.soldevik.guestapp.database.cleaning

const val CLEANING_CONFIGURATION_TABLE = "CleaningConfiguration"
