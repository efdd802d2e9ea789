/*
 * A singleton list item shown in place of move-in instructions, with a fixed title and body string
 * resource. It carries no data, so every instance is the same item with equal contents and yields
 * no change payload.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.movein.R

object NotAvailableInstructionsMoveInDetailItem : MoveInDetailItem, TabbableItem, DiffableItem {

    /**
     * The view type is the literal 4, not a MoveInDetailItem constant, and it has to stay distinct
     * from the other items' view types.
     */
    override val itemViewType: Int = 4

    override val title: TextResource = TextResource.fromStringId(R.string.move_in_instructions_title)

    val body = R.string.move_in_instructions_body

    override fun areItemsTheSame(newItem: DiffableItem) = newItem is NotAvailableInstructionsMoveInDetailItem

    override fun areContentsTheSame(newItem: DiffableItem) = true

    override fun getChangePayload(newItem: DiffableItem): List<Any> = emptyList()
}
