/*
 * Defines the PropertyDetail table name; JvmName fixes the Java class name.
 */
@file:JvmName("PropertyDetailEntityKt")

package com.soldevik.guestapp.database.property

const val PROPERTY_DETAIL_TABLE = "PropertyDetail"
