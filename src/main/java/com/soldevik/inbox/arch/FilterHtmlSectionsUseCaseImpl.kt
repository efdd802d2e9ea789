/*
 * Strips from an HTML string every section whose content is not backed by available amenity or
 * property-detail data. The section names found by the pre-processor are sorted by name prefix
 * into amenity, property-detail or undefined sections. Undefined sections are logged as a warning.
 * Each section is then checked against its lookup use case. Every section judged unavailable, or
 * left undefined, is then removed in one call, and the resulting HTML is returned as a success.
 */
package com.soldevik.inbox.arch

import com.soldevik.amenities.arch.GetAmenityDetailsUseCase
import com.soldevik.enums.DetailType
import com.soldevik.enums.DetailTypeMapper
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.GetPropertyDetailUseCase
import com.soldevik.html.HtmlSectionPreProcessor
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.logger.Logger
import kotlinx.coroutines.CoroutineDispatcher

class FilterHtmlSectionsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val htmlSectionPreProcessor: HtmlSectionPreProcessor,
    private val getPropertyDetailUseCase: GetPropertyDetailUseCase,
    private val getAmenityDetailsUseCase: GetAmenityDetailsUseCase,
    private val logger: Logger
) : BaseResultUseCase<String, FilterHtmlSectionsUseCase.Params>(),
    FilterHtmlSectionsUseCase {

    /**
     * Simple class name, used as the log tag for warnings.
     */
    private val tag = javaClass.simpleName

    /**
     * Prefixes are matched at the start of a section name with case ignored, so "Amenity-pool"
     * counts as an amenity section.
     */
    companion object {
        const val AMENITY_HTML_SECTION_PREFIX = "amenity"
        const val PROPERTY_DETAIL_HTML_SECTION_PREFIX = "property-detail"
    }

    /**
     * Supplies the IO dispatcher to the base use case.
     */
    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    /**
     * No failure is returned here, because failed lookups only cause sections to be removed.
     */
    override suspend fun run(params: FilterHtmlSectionsUseCase.Params): Result<String> {
        val sections = htmlSectionPreProcessor.findSections(params.html)
            .map { sectionName ->
                toHtmlSection(sectionName)
            }

        // Logging happens before filtering, so undefined sections are reported even though they
        // are then removed.
        logUnhandledSections(sections)

        val sectionsToRemove = mutableListOf<HtmlSection>()
        // Sections are checked one after another, and each check may suspend on a lookup use case.
        sections.forEach { htmlSection ->
            if (shouldBeRemoved(htmlSection)) {
                sectionsToRemove.add(htmlSection)
            }
        }
        // Only the collected names are passed on, and removal works on the untouched input HTML.
        // With an empty list the pre-processor receives no names to remove.
        val removeSectionsResult = htmlSectionPreProcessor.removeSections(
            params.html,
            sectionsToRemove.map { it.name }
        )
        return Success(removeSectionsResult)
    }

    /**
     * Any section that cannot be classified is always removed.
     */
    private suspend fun shouldBeRemoved(htmlSection: HtmlSection): Boolean {
        return when (htmlSection) {
            is HtmlSection.AmenitySection -> !isAmenityAvailable(htmlSection)
            is HtmlSection.PropertyDetailSection -> !isPropertyDetailAvailable(htmlSection)
            is HtmlSection.UndefinedSection -> true
        }
    }

    private suspend fun isAmenityAvailable(htmlSection: HtmlSection.AmenitySection): Boolean {
        val params = GetAmenityDetailsUseCase.Params(htmlSection.subcategory)
        // Any non-success result makes the amenity count as unavailable, so its section is
        // removed.
        val asResultOrError = getAmenityDetailsUseCase.invoke(params)
        return when (asResultOrError) {
            is Success -> asResultOrError.data.amenity.available
            else -> false
        }
    }

    private suspend fun isPropertyDetailAvailable(htmlSection: HtmlSection.PropertyDetailSection): Boolean {
        // A subcategory the mapper cannot resolve gives UNDEFINED, and the section is removed
        // without calling the lookup.
        val detailType = DetailTypeMapper.fromValue(htmlSection.subcategory)
        if (detailType == DetailType.UNDEFINED) {
            return false
        }
        val params = GetPropertyDetailUseCase.Params(detailType)
        val asResultOrError = getPropertyDetailUseCase.invoke(params)
        // Any success counts as available; the returned detail data is not inspected.
        return when (asResultOrError) {
            is Success -> true
            else -> false
        }
    }

    /**
     * A name matching neither prefix, such as "gallery", becomes an undefined section.
     */
    private fun toHtmlSection(sectionName: String): HtmlSection {
        return if (isAmenitySection(sectionName)) {
            HtmlSection.AmenitySection(sectionName)
        } else if (isPropertyDetailSection(sectionName)) {
            HtmlSection.PropertyDetailSection(sectionName)
        } else {
            HtmlSection.UndefinedSection(sectionName)
        }
    }

    private fun isAmenitySection(sectionName: String): Boolean {
        return sectionName.startsWith(
            prefix = AMENITY_HTML_SECTION_PREFIX,
            ignoreCase = true
        )
    }

    private fun isPropertyDetailSection(sectionName: String): Boolean {
        return sectionName.startsWith(
            prefix = PROPERTY_DETAIL_HTML_SECTION_PREFIX,
            ignoreCase = true
        )
    }

    private fun logUnhandledSections(sections: List<HtmlSection>) {
        val unhandledSections = sections.filterIsInstance<HtmlSection.UndefinedSection>()
            .map { it.name }
        if (unhandledSections.isNotEmpty()) {
            logger.warning(tag, "Cannot handle the following sections: $unhandledSections")
        }
    }
}
