/*
 * Converts feedback between the network response, the database tuple and the domain model, and
 * builds request parameters from the domain model. Network data goes from response to tuple
 * through toTuple(itemId, response); stored data becomes a domain Feedback through toFeedback; a
 * domain Feedback goes back to a tuple through toTuple(feedback) or to request parameters through
 * toApiParams. Each conversion copies fields one to one through list mapping, nests sub options
 * inside their option and keeps list order. The class holds no state, so one instance can serve
 * every conversion.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.models

import com.soldevik.guestapp.database.feedback.FeedbackOptionTuple
import com.soldevik.guestapp.database.feedback.FeedbackSubOptionTuple
import com.soldevik.guestapp.database.feedback.FeedbackTuple
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackApiParams
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackOptionResponse
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackResponse
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackSubOptionResponse
import com.soldevik.models.Feedback
import com.soldevik.models.FeedbackOption
import com.soldevik.models.FeedbackSubOption
import javax.inject.Inject

class FeedbackMapper @Inject constructor() {

    /**
     * The item id comes from the caller rather than from the response, and is combined with the
     * response fields into one tuple.
     */
    fun toTuple(itemId: Int, response: FeedbackResponse): FeedbackTuple {
        return FeedbackTuple(
            itemId = itemId,
            options = response.options.optionsResponseToTuple(),
            selectedOptions = response.selectedOptions.selectedOptionsResponseToTuple(),
            comments = response.comments,
            status = response.status
        )
    }

    /**
     * Each option's sub options are mapped by subOptionsResponseToTuple, so the nesting and order
     * of the response are kept.
     */
    private fun List<FeedbackOptionResponse>.optionsResponseToTuple(): List<FeedbackOptionTuple> {
        return this.map {
            FeedbackOptionTuple(
                name = it.name,
                id = it.id,
                commentsType = it.commentsType,
                multiSelection = it.multiSelection,
                subOptions = it.subOptions.subOptionsResponseToTuple()
            )
        }
    }

    private fun List<FeedbackSubOptionResponse>.subOptionsResponseToTuple(): List<FeedbackSubOptionTuple> {
        return this.map {
            FeedbackSubOptionTuple(
                name = it.name,
                id = it.id,
                commentsType = it.commentsType
            )
        }
    }

    /**
     * Returns the same list unchanged, with no copy.
     */
    private fun List<String>.selectedOptionsResponseToTuple() = this

    /**
     * Inverse of the tuple builders: rebuilds the domain model field by field from stored data.
     */
    fun toFeedback(tuple: FeedbackTuple): Feedback {
        return Feedback(
            itemId = tuple.itemId,
            options = tuple.options.toOptions(),
            selectedOptions = tuple.selectedOptions ?: emptyList(),
            comments = tuple.comments,
            status = tuple.status
        )
    }

    private fun List<FeedbackOptionTuple>.toOptions(): List<FeedbackOption> {
        return map {
            FeedbackOption(
                name = it.name,
                id = it.id,
                commentsType = it.commentsType,
                multiSelection = it.multiSelection,
                subOptions = it.subOptions.toSubOptions()
            )
        }
    }

    private fun List<FeedbackSubOptionTuple>.toSubOptions(): List<FeedbackSubOption> {
        return map {
            FeedbackSubOption(
                name = it.name,
                id = it.id,
                commentsType = it.commentsType
            )
        }
    }

    /**
     * Only the selection and comments are sent; options, status and the item id are left out of
     * the request.
     */
    fun toApiParams(feedback: Feedback): FeedbackApiParams {
        return FeedbackApiParams(
            selectedOptions = feedback.selectedOptions,
            comments = feedback.comments
        )
    }

    /**
     * Mirrors toTuple(itemId, response) but takes the item id from the feedback itself.
     */
    fun toTuple(feedback: Feedback): FeedbackTuple {
        return FeedbackTuple(
            itemId = feedback.itemId,
            options = feedback.options.optionsToTuple(),
            selectedOptions = feedback.selectedOptions.selectedOptionsToTuple(),
            comments = feedback.comments,
            status = feedback.status
        )
    }

    /**
     * Same shape as optionsResponseToTuple, but reads from domain options instead of response
     * objects.
     */
    private fun List<FeedbackOption>.optionsToTuple(): List<FeedbackOptionTuple> {
        return this.map {
            FeedbackOptionTuple(
                name = it.name,
                id = it.id,
                commentsType = it.commentsType,
                multiSelection = it.multiSelection,
                subOptions = it.subOptions.subOptionsToTuple()
            )
        }
    }

    private fun List<FeedbackSubOption>.subOptionsToTuple(): List<FeedbackSubOptionTuple> {
        return this.map {
            FeedbackSubOptionTuple(
                name = it.name,
                id = it.id,
                commentsType = it.commentsType
            )
        }
    }

    /**
     * Same pass-through as selectedOptionsResponseToTuple: the list is returned as is.
     */
    private fun List<String>.selectedOptionsToTuple() = this
}
