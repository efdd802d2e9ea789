/*
 * Turns feedback options and the current selection into one flat list of rows. Each option yields
 * its own row. A selected option is followed directly by rows for all of its sub-options.
 * Selection is found by matching ids against the SelectedItem set, and every row receives the same
 * isEditable flag.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items

import com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager.SelectedItem
import com.soldevik.models.FeedbackOption
import com.soldevik.models.FeedbackSubOption

class FeedbackItemMapper {

    /**
     * Map feedback options and sub-options to feedback items.
     * If given options and sub-options have been selected,
     * this is reflected in the FeedbackItems, too.
     */
    fun map(
        options: List<FeedbackOption>,
        selectedItems: Set<SelectedItem>,
        isEditable: Boolean,
    ): List<FeedbackItem> {
        // The set is split once by kind, so each lookup below scans only options or only
        // sub-options.
        val selectedOptions = selectedItems.filterIsInstance<SelectedItem.SelectedOption>()
        val selectedSubOptions = selectedItems.filterIsInstance<SelectedItem.SelectedSubOption>()

        // For options A (with sub-options a1 and a2) and B, selecting only A gives [A, a1, a2, B];
        // selecting nothing gives [A, B].
        return options.flatMap { option ->
            val optionIsSelected = selectedOptions.any { it.id == option.id }
            // If optionIsSelected then show expanded option items (= referenced option + sub-options),
            // else show only referenced option item.
            if (optionIsSelected) {
                // isOptionSelected is always true on this branch, so the option row is built as
                // selected.
                mapOptionExpanded(
                    option = option,
                    isOptionSelected = optionIsSelected,
                    selectedSubOptions = selectedSubOptions,
                    isEditable = isEditable,
                )
            } else {
                // An unselected option contributes no sub-option rows, even if some of its
                // sub-options are in selectedSubOptions.
                mapOptionCollapsed(
                    option = option,
                    isOptionSelected = optionIsSelected,
                    isEditable = isEditable,
                )
            }
        }
    }

    private fun mapOptionCollapsed(
        option: FeedbackOption,
        isOptionSelected: Boolean,
        isEditable: Boolean,
    ): List<FeedbackItem> {
        val optionItem = mapOption(
            option = option,
            isOptionSelected = isOptionSelected,
            isEditable = isEditable,
        )
        return listOf(optionItem)
    }

    private fun mapOptionExpanded(
        option: FeedbackOption,
        isOptionSelected: Boolean,
        selectedSubOptions: List<SelectedItem.SelectedSubOption>,
        isEditable: Boolean,
    ): List<FeedbackItem> {
        val optionItem = mapOption(
            option = option,
            isOptionSelected = isOptionSelected,
            isEditable = isEditable,
        )
        // Sub-option rows keep the order of option.subOptions; an empty subOptions list leaves
        // just the option row.
        val subOptionItems = mapSubOptions(
            subOptions = option.subOptions,
            selectedSubOptions = selectedSubOptions,
            isEditable = isEditable,
        )
        return (listOf(optionItem) + subOptionItems)
    }

    private fun mapOption(
        option: FeedbackOption,
        isOptionSelected: Boolean,
        isEditable: Boolean,
    ): OptionFeedbackItem =
        OptionFeedbackItem(
            id = option.id,
            name = option.name,
            isSelected = isOptionSelected,
            isEditable = isEditable,
        )

    /**
     * A sub-option is marked selected when any SelectedSubOption has its id; the match ignores
     * which option that selection came from.
     */
    private fun mapSubOptions(
        subOptions: List<FeedbackSubOption>,
        selectedSubOptions: List<SelectedItem.SelectedSubOption>,
        isEditable: Boolean,
    ): List<SubOptionFeedbackItem> =
        subOptions.map { subOption ->
            SubOptionFeedbackItem(
                id = subOption.id,
                name = subOption.name,
                isSelected = selectedSubOptions.any { it.id == subOption.id },
                isEditable = isEditable,
            )
        }
}
