package com.soldevik.inbox.movein.feedback.models

/**
 * For example, A(order 1, scores [4,5]) and B(order 1, scores [5]) give 5 to [B, A] and 4 to [A].
 * The reversal plus stable sortedBy puts equal orders in reverse input order.
 */
class MoveInFeedbackTagClassifierImpl : MoveInFeedbackTagClassifier {

    /**
     * Organises a list of MoveInFeedbackTag objects into groups based on the
     * scores they are related to.
     *
     * @param tags A list of MoveInFeedbackTag objects that will be grouped by score.
     *
     * @return A map where each key represents a score and the
     * value is a list of MoveInFeedbackTags that have that score, sorted by their order.
     */
    override fun classify(tags: List<MoveInFeedbackTag>): Map<Int, List<MoveInFeedbackTag>> =
        tags.flatMap { tag -> tag.scores.map { score -> tag to score } }
            .asReversed()
            .groupBy { it.second }
            .mapValues { list -> list.value.map { it.first } }
            .mapValues { list -> list.value.sortedBy { it.order } }
}
