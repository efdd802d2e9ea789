/*
 * Supplies the fee, tax and insurance tooltip item mapper as a singleton, built on the
 * DetailedFormattedPriceMapper that SelfExtensionModule binds.
 */
package com.soldevik.guestapp.di.selfextension

import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.models.FeeTaxInsuranceTooltipItemMapper
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SelfExtensionFeeTaxesInsuranceModule {

    /**
     * Removing that formatter binding from SelfExtensionModule would leave this provider
     * unsatisfied.
     */
    @Singleton
    @Provides
    fun provideFeeTaxInsuranceTooltipItemMapper(
        detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
    ): FeeTaxInsuranceTooltipItemMapper =
        FeeTaxInsuranceTooltipItemMapper(
            detailedFormattedPriceMapper = detailedFormattedPriceMapper,
        )
}
