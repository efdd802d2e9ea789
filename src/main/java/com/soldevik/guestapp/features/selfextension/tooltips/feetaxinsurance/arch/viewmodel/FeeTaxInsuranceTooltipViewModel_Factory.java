/*
 * Builds FeeTaxInsuranceTooltipViewModel instances for Dagger. The get method draws a mapper from
 * the stored provider and passes it to the static newInstance, which calls the view model's
 * constructor.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel;

import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.models.FeeTaxInsuranceTooltipItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeeTaxInsuranceTooltipViewModel_Factory implements Factory<FeeTaxInsuranceTooltipViewModel> {
  // Queried on each get, so each new view model receives whatever mapper this provider returns at
  // that moment.
  private final Provider<FeeTaxInsuranceTooltipItemMapper> mapperProvider;

  public FeeTaxInsuranceTooltipViewModel_Factory(
      Provider<FeeTaxInsuranceTooltipItemMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FeeTaxInsuranceTooltipViewModel get() {
    return newInstance(mapperProvider.get());
  }

  public static FeeTaxInsuranceTooltipViewModel_Factory create(
      Provider<FeeTaxInsuranceTooltipItemMapper> mapperProvider) {
    return new FeeTaxInsuranceTooltipViewModel_Factory(mapperProvider);
  }

  public static FeeTaxInsuranceTooltipViewModel newInstance(
      FeeTaxInsuranceTooltipItemMapper mapper) {
    return new FeeTaxInsuranceTooltipViewModel(mapper);
  }
}
