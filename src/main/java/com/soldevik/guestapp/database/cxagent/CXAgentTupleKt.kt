/*
 * Holds the CXAgent table name shared by the entity and the DAO queries.
 */
@file:JvmName("CXAgentTupleKt")

package com.soldevik.guestapp.database.cxagent

const val CX_AGENT_TABLE = "CXAgent"
