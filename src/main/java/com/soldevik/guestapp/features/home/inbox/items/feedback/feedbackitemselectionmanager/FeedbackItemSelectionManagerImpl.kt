/*
 * Tracks one selected option and its selected sub options, deciding for each id whether it names
 * an option by checking whether it is a key of the configuration map. Call configure first: until
 * then every id is taken as a sub option and dropped, because no option can be selected. Selecting
 * an option resets all selections, and sub options are accepted only under the current option.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager

import com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager.SelectedItem.SelectedOption
import com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager.SelectedItem.SelectedSubOption

class FeedbackItemSelectionManagerImpl : FeedbackItemSelectionManager {
    private var selectedOptions: MutableSet<SelectedOption> = mutableSetOf()
    private val selectedSubOptions: MutableSet<SelectedSubOption> = mutableSetOf()
    private val configurations: MutableMap<String, FeedbackOptionSelectionConfig> = mutableMapOf()

    override fun getSelectedItems(): Set<SelectedItem> {
        // Returns a new combined set; the two kinds are distinct data classes, so an option and a
        // sub option with the same id stay separate entries.
        return selectedOptions + selectedSubOptions
    }

    override fun configure(configurations: Map<String, FeedbackOptionSelectionConfig>) {
        // Replaces the whole configuration; current selections are kept even if their ids are no
        // longer configured.
        this.configurations.clear()
        this.configurations.putAll(configurations)
    }

    override fun select(id: String) {
        if (configurations.containsKey(id)) {
            selectOption(id)
        } else {
            selectSubOption(id)
        }
    }

    private fun selectOption(id: String) {
        selectedOptions.clear()
        selectedSubOptions.clear()
        selectedOptions.add(SelectedOption(id))
        val subOptions = configurations[id]?.subOptions ?: emptySet()
        // An option with a single sub option gets it selected automatically
        if (subOptions.size == 1) {
            val subOption = subOptions.first()
            selectedSubOptions += SelectedSubOption(subOption)
        }
    }

    private fun selectSubOption(id: String) {
        // Sub options need exactly one selected option; selectOption keeps at most one, so with
        // none selected the id is ignored.
        val option = selectedOptions.singleOrNull() ?: return
        val config = configurations[option.id] ?: return
        // Example: with sub options {a, b} and multi selection off, selecting a then b leaves only
        // b; with it on, both stay.
        if (!config.isMultiSelectionEnabled) {
            selectedSubOptions.clear()
        }
        if (config.subOptions.contains(id)) {
            selectedSubOptions.add(SelectedSubOption(id))
        }
    }

    override fun unselect(id: String) {
        if (configurations.containsKey(id)) {
            unselectOption(id)
        } else {
            unselectSubOption(id)
        }
    }

    private fun unselectOption(id: String) {
        // Also drops this option's sub options so none remain without their option.
        selectedOptions.removeAll { it.id == id }
        val subOptions = configurations[id]?.subOptions ?: emptySet()
        selectedSubOptions.removeAll { it.id in subOptions }
    }

    private fun unselectSubOption(id: String) {
        selectedSubOptions.removeAll { it.id == id }
    }
}
