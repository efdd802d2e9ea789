package com.soldevik.inbox.movein.feedback.models

/**
 * A tag listing several scores lands in every matching group, and an empty list gives an empty
 * map.
 */
interface MoveInFeedbackTagClassifier {
    /**
     * Organises a list of MoveInFeedbackTag objects into groups based on the
     * scores they are related to.
     *
     * @param tags A list of MoveInFeedbackTag objects that will be grouped by score.
     *
     * @return A map where each key represents a score and the
     * value is a list of MoveInFeedbackTags that have that score.
     */
    fun classify(tags: List<MoveInFeedbackTag>): Map<Int, List<MoveInFeedbackTag>>
}
