/*
 * Holds the NPS table name shared by the entity and the queries.
 */
@file:JvmName("NPSTupleKt")

package com.soldevik.guestapp.database.nps

const val NPS_TABLE_NAME = "NPS"
