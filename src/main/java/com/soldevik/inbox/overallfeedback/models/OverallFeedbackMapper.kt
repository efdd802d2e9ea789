/*
 * Converts overall feedback between four shapes: the network response, the local entity, the
 * domain model and the outgoing payload. The entity sits in the middle. A response or a domain
 * object is turned into an entity, an entity is turned back into a domain object, and only an
 * entity is turned into a payload for sending. Each public converter walks the same tree:
 * feedback, then the categories holder, then categories, selected categories and questions, then
 * subcategories. It does this through private overloads that differ only in parameter type and
 * name. Enum fields travel as strings in entities and payloads and as enums in the domain model.
 */
package com.soldevik.inbox.overallfeedback.models

import com.soldevik.guestapp.database.promote.PromoteOptionTuple
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackCategoriesEntity
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackCategoryEntity
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackEntity
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackQuestionEntity
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackSelectedCategoryEntity
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackSubCategoryEntity
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackCategoriesResponse
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackCategoryResponse
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackPayload
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackQuestionPayload
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackQuestionResponse
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackResponse
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackSelectedCategoryPayload
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackSelectedCategoryResponse
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackSubCategoryResponse
import com.soldevik.promotion.arch.remote.PromoteOptionResponse
import com.soldevik.promotion.models.PromoteOption
import com.soldevik.promotion.models.PromoteOptionMapper

/**
 * Holds no state besides the injected promote option mapper, so its converters can be called in
 * any order. Redirects are the only field handed to that mapper. The response path takes the item
 * id as a separate argument, while the domain path reads it from the model.
 */
class OverallFeedbackMapper(
    private val promoteOptionMapper: PromoteOptionMapper
) {

    // Fetch feedback
    fun toOverallFeedbackEntity(
        itemId: Int,
        response: OverallFeedbackResponse
    ) = OverallFeedbackEntity(
        itemId = itemId,
        score = response.score,
        minScoreAllowRedirect = response.minScoreAllowRedirect,
        redirects = response.redirects.map { promoteOptionMapper.toOptionTuple(itemId, it) }.toSet(),
        status = response.status,
        overall = toOverallFeedbackCategoriesEntity(
            overallFeedbackCategoriesResponse = response.overall
        )
    )

    /**
     * Every collection is mapped element by element and then passed through toSet, which keeps
     * first-seen order and collapses elements that compare equal. So two equal questions in a
     * response end up stored once.
     */
    private fun toOverallFeedbackCategoriesEntity(
        overallFeedbackCategoriesResponse: OverallFeedbackCategoriesResponse
    ) = OverallFeedbackCategoriesEntity(
        categories = overallFeedbackCategoriesResponse.categories.map {
            toOverallFeedbackCategoryEntity(overallFeedbackCategoryResponse = it)
        }.toSet(),
        selectedCategories = overallFeedbackCategoriesResponse.selectedCategories.map {
            toOverallFeedbackSelectedCategoryEntity(overallFeedbackSelectedCategoryResponse = it)
        }.toSet(),
        questions = overallFeedbackCategoriesResponse.questions.map {
            toOverallFeedbackQuestionEntity(overallFeedbackQuestionResponse = it)
        }.toSet()
    )

    /**
     * Positive and negative lists share one subcategory converter but land in separate sets, so a
     * subcategory type that appears in both stays in both.
     */
    private fun toOverallFeedbackCategoryEntity(
        overallFeedbackCategoryResponse: OverallFeedbackCategoryResponse
    ) = OverallFeedbackCategoryEntity(
        type = overallFeedbackCategoryResponse.type,
        title = overallFeedbackCategoryResponse.title,
        positive = overallFeedbackCategoryResponse.positive.map {
            toOverallFeedbackSubCategoryEntity(overallFeedbackSubCategoryResponse = it)
        }.toSet(),
        negative = overallFeedbackCategoryResponse.negative.map {
            toOverallFeedbackSubCategoryEntity(overallFeedbackSubCategoryResponse = it)
        }.toSet(),
        order = overallFeedbackCategoryResponse.order,
        shortTitle = overallFeedbackCategoryResponse.shortTitle
    )

    /**
     * Builds the subcategory entity from exactly three fields: type, order and short title.
     */
    private fun toOverallFeedbackSubCategoryEntity(
        overallFeedbackSubCategoryResponse: OverallFeedbackSubCategoryResponse
    ) = OverallFeedbackSubCategoryEntity(
        type = overallFeedbackSubCategoryResponse.type,
        order = overallFeedbackSubCategoryResponse.order,
        shortTitle = overallFeedbackSubCategoryResponse.shortTitle
    )

    /**
     * Feedback, subcategories and comments are copied as they come, so the entity holds the raw
     * feedback string, which becomes an enum only when the entity is read back into a domain
     * object.
     */
    private fun toOverallFeedbackSelectedCategoryEntity(
        overallFeedbackSelectedCategoryResponse: OverallFeedbackSelectedCategoryResponse
    ) = OverallFeedbackSelectedCategoryEntity(
        type = overallFeedbackSelectedCategoryResponse.type,
        feedback = overallFeedbackSelectedCategoryResponse.feedback,
        subcategories = overallFeedbackSelectedCategoryResponse.subcategories,
        comments = overallFeedbackSelectedCategoryResponse.comments
    )

    /**
     * Keeps the question type as the raw response string, so an unrecognised type is stored
     * unchanged and only turns into UNDEFINED when read through toOverallFeedbackQuestion.
     */
    private fun toOverallFeedbackQuestionEntity(
        overallFeedbackQuestionResponse: OverallFeedbackQuestionResponse
    ) = OverallFeedbackQuestionEntity(
        type = overallFeedbackQuestionResponse.type,
        order = overallFeedbackQuestionResponse.order,
        comments = overallFeedbackQuestionResponse.comments,
        title = overallFeedbackQuestionResponse.title
    )

    // Cache feedback
    fun toOverallFeedbackEntity(
        overallFeedback: OverallFeedback
    ) = OverallFeedbackEntity(
        itemId = overallFeedback.itemId,
        score = overallFeedback.score,
        minScoreAllowRedirect = overallFeedback.minScoreAllowRedirect,
        redirects = overallFeedback.redirects.map { promoteOptionMapper.toOptionTuple(overallFeedback.itemId, it) }.toSet(),
        status = overallFeedback.status.value,
        overall = toOverallFeedbackCategoriesEntity(
            overallFeedbackCategories = overallFeedback.overall
        )
    )

    /**
     * Mirror of the response-side overload for the domain model; the named argument
     * overallFeedbackCategories is what selects this overload. Its public caller stores
     * status.value, so the entity keeps the status enum's string.
     */
    private fun toOverallFeedbackCategoriesEntity(
        overallFeedbackCategories: OverallFeedbackCategories
    ) = OverallFeedbackCategoriesEntity(
        categories = overallFeedbackCategories.categories.map {
            toOverallFeedbackCategoryEntity(overallFeedbackCategory = it)
        }.toSet(),
        selectedCategories = overallFeedbackCategories.selectedCategories.map {
            toOverallFeedbackSelectedCategoryEntity(overallFeedbackSelectedCategory = it)
        }.toSet(),
        questions = overallFeedbackCategories.questions.map {
            toOverallFeedbackQuestionEntity(overallFeedbackQuestion = it)
        }.toSet()
    )

    /**
     * Same shape as the response-side category converter; type, titles and order are plain values
     * passed through, and only the nested subcategory sets are rebuilt.
     */
    private fun toOverallFeedbackCategoryEntity(
        overallFeedbackCategory: OverallFeedbackCategory
    ) = OverallFeedbackCategoryEntity(
        type = overallFeedbackCategory.type,
        title = overallFeedbackCategory.title,
        positive = overallFeedbackCategory.positive.map {
            toOverallFeedbackSubCategoryEntity(overallFeedbackSubCategory = it)
        }.toSet(),
        negative = overallFeedbackCategory.negative.map {
            toOverallFeedbackSubCategoryEntity(overallFeedbackSubCategory = it)
        }.toSet(),
        order = overallFeedbackCategory.order,
        shortTitle = overallFeedbackCategory.shortTitle
    )

    /**
     * Domain counterpart of the response subcategory converter, copying the same three fields.
     */
    private fun toOverallFeedbackSubCategoryEntity(
        overallFeedbackSubCategory: OverallFeedbackSubCategory
    ) = OverallFeedbackSubCategoryEntity(
        type = overallFeedbackSubCategory.type,
        order = overallFeedbackSubCategory.order,
        shortTitle = overallFeedbackSubCategory.shortTitle
    )

    /**
     * Stores feedback.value, the enum's string, which OverallFeedbackTypeMapper.fromValue turns
     * back into the enum on the read path.
     */
    private fun toOverallFeedbackSelectedCategoryEntity(
        overallFeedbackSelectedCategory: OverallFeedbackSelectedCategory
    ) = OverallFeedbackSelectedCategoryEntity(
        type = overallFeedbackSelectedCategory.type,
        feedback = overallFeedbackSelectedCategory.feedback.value,
        subcategories = overallFeedbackSelectedCategory.subcategories,
        comments = overallFeedbackSelectedCategory.comments
    )

    /**
     * Writes type.value, so an UNDEFINED type is stored as "undefined". For example, an entity
     * holding "foo" reads back as UNDEFINED and, if cached again, is rewritten as "undefined",
     * losing "foo".
     */
    private fun toOverallFeedbackQuestionEntity(
        overallFeedbackQuestion: OverallFeedbackQuestion
    ) = OverallFeedbackQuestionEntity(
        type = overallFeedbackQuestion.type.value,
        order = overallFeedbackQuestion.order,
        comments = overallFeedbackQuestion.comments,
        title = overallFeedbackQuestion.title
    )

    // # Fetch feedback
    fun toOverallFeedback(
        entity: OverallFeedbackEntity
    ) = OverallFeedback(
        itemId = entity.itemId,
        score = entity.score,
        minScoreAllowRedirect = entity.minScoreAllowRedirect,
        redirects = entity.redirects.map { promoteOptionMapper.toOption(it) }.toSet(),
        status = OverallFeedbackStatusMapper.fromValue(value = entity.status),
        overall = toOverallFeedbackCategories(
            overallFeedbackCategoriesEntity = entity.overall
        )
    )

    /**
     * Rebuilds the domain holder from an entity. The public toOverallFeedback above also converts
     * the status through OverallFeedbackStatusMapper and each redirect back through the promote
     * option mapper.
     */
    private fun toOverallFeedbackCategories(
        overallFeedbackCategoriesEntity: OverallFeedbackCategoriesEntity
    ) = OverallFeedbackCategories(
        categories = overallFeedbackCategoriesEntity.categories.map { toOverallFeedbackCategory(overallFeedbackCategoryEntity = it) }.toSet(),
        selectedCategories = overallFeedbackCategoriesEntity.selectedCategories.map { toOverallFeedbackSelectedCategory(overallFeedbackSelectedCategoryEntity = it) }.toSet(),
        questions = overallFeedbackCategoriesEntity.questions.map { toOverallFeedbackQuestion(overallFeedbackQuestionEntity = it) }.toSet()
    )

    /**
     * Type, titles and order are copied as stored; positive and negative subcategories are rebuilt
     * set by set.
     */
    private fun toOverallFeedbackCategory(
        overallFeedbackCategoryEntity: OverallFeedbackCategoryEntity
    ) = OverallFeedbackCategory(
        type = overallFeedbackCategoryEntity.type,
        title = overallFeedbackCategoryEntity.title,
        positive = overallFeedbackCategoryEntity.positive.map { toOverallFeedbackSubCategory(overallFeedbackSubCategoryEntity = it) }.toSet(),
        negative = overallFeedbackCategoryEntity.negative.map { toOverallFeedbackSubCategory(overallFeedbackSubCategoryEntity = it) }.toSet(),
        order = overallFeedbackCategoryEntity.order,
        shortTitle = overallFeedbackCategoryEntity.shortTitle
    )

    /**
     * Plain field copy back into the domain subcategory.
     */
    private fun toOverallFeedbackSubCategory(
        overallFeedbackSubCategoryEntity: OverallFeedbackSubCategoryEntity
    ) = OverallFeedbackSubCategory(
        type = overallFeedbackSubCategoryEntity.type,
        order = overallFeedbackSubCategoryEntity.order,
        shortTitle = overallFeedbackSubCategoryEntity.shortTitle
    )

    /**
     * Turns the stored feedback string into an enum through OverallFeedbackTypeMapper; what an
     * unknown string becomes is decided there.
     */
    private fun toOverallFeedbackSelectedCategory(
        overallFeedbackSelectedCategoryEntity: OverallFeedbackSelectedCategoryEntity
    ) = OverallFeedbackSelectedCategory(
        type = overallFeedbackSelectedCategoryEntity.type,
        feedback = OverallFeedbackTypeMapper.fromValue(value = overallFeedbackSelectedCategoryEntity.feedback),
        subcategories = overallFeedbackSelectedCategoryEntity.subcategories,
        comments = overallFeedbackSelectedCategoryEntity.comments
    )

    /**
     * The lookup is case-insensitive and falls back to UNDEFINED, so "About_Your_Stay" gives
     * ABOUT_YOUR_STAY, while null or "foo" gives UNDEFINED.
     */
    private fun toOverallFeedbackQuestion(
        overallFeedbackQuestionEntity: OverallFeedbackQuestionEntity
    ) = OverallFeedbackQuestion(
        type = OverallFeedbackQuestionTypeMapper.fromValue(value = overallFeedbackQuestionEntity.type),
        order = overallFeedbackQuestionEntity.order,
        comments = overallFeedbackQuestionEntity.comments,
        title = overallFeedbackQuestionEntity.title
    )

    // # Send Feedback
    fun toOverallFeedbackPayload(
        entity: OverallFeedbackEntity
    ) = OverallFeedbackPayload(
        score = entity.score!!,
        categories = entity.overall.selectedCategories.map {
            toOverallFeedbackSelectedCategoryPayload(overallFeedbackSelectedCategoryEntity = it)
        }.toSet(),
        questions = entity.overall.questions.map {
            toOverallFeedbackQuestionPayload(overallFeedbackQuestionEntity = it)
        }.toSet()
    )

    /**
     * Payload building reads only selected categories and questions, so the category list,
     * redirects, status and item id are not sent. The public caller forces score with !!, so an
     * entity with a null score throws NullPointerException. Comments are trimmed: "  Great stay
     * \n" becomes "Great stay", null stays null, and an all-space comment becomes an empty string,
     * not null.
     */
    private fun toOverallFeedbackSelectedCategoryPayload(
        overallFeedbackSelectedCategoryEntity: OverallFeedbackSelectedCategoryEntity
    ) = OverallFeedbackSelectedCategoryPayload(
        type = overallFeedbackSelectedCategoryEntity.type,
        feedback = overallFeedbackSelectedCategoryEntity.feedback,
        subcategories = overallFeedbackSelectedCategoryEntity.subcategories,
        comments = overallFeedbackSelectedCategoryEntity.comments?.trim()
    )

    /**
     * Sends only the type and trimmed comments; order and title stay local. The type is the
     * entity's stored string, so a raw value kept from the response goes out unchanged.
     */
    private fun toOverallFeedbackQuestionPayload(
        overallFeedbackQuestionEntity: OverallFeedbackQuestionEntity
    ) = OverallFeedbackQuestionPayload(
        type = overallFeedbackQuestionEntity.type,
        comments = overallFeedbackQuestionEntity.comments?.trim()
    )
}
