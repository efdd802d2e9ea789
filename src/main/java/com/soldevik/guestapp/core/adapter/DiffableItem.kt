/*
 * Items compare with a newer item for identity, content and change payloads.
 */
package com.soldevik.guestapp.core.adapter

interface DiffableItem {

    fun areItemsTheSame(newItem: DiffableItem): Boolean
    fun areContentsTheSame(newItem: DiffableItem): Boolean
    fun getChangePayload(newItem: DiffableItem): List<Any>
}
