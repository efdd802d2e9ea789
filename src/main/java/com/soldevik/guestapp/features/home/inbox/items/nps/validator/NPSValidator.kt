/*
 * Validates a score and comments against loaded NPS details; the branches are exclusive, so the
 * returned list holds at most one error and is empty when valid.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.validator

import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPS

import javax.inject.Inject

class NPSValidator @Inject constructor() {

    fun validate(
        nps: NPS?,
        score: Int?,
        comments: String?
    ): List<ValidationError> {
        val npsErrors = mutableListOf<ValidationError>()

        if (nps == null) {
            npsErrors += ValidationError.DETAILS_NOT_RETRIEVED
        } else {
            if (score == null) {
                npsErrors += ValidationError.MISSING_SCORE
            } else {
                // Inclusive: with maxScoreCommentsRequired 6, score 6 and blank comments fails; 7
                // passes.
                if (score <= nps.maxScoreCommentsRequired &&
                    (comments.isNullOrBlank())
                ) {
                    npsErrors += ValidationError.MANDATORY_COMMENTS
                }
            }
        }

        return npsErrors.toList()
    }
}
