/*
 * Assembles a TermPlanMapper from eight component mappers covering rent, utilities, common fees,
 * tax, amenity prices, extra fees, client insurance and totals. The factory keeps one Provider per
 * component and resolves all of them only when get() is called. create() pairs with the
 * constructor, and newInstance() is the single constructor call. Because it holds providers, this
 * factory is not shared: create() builds a new one each time.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermPlanMapper_Factory implements Factory<TermPlanMapper> {
  /**
   * All eight provider fields are final and set once in the constructor. Their order matches the
   * TermPlanMapper constructor parameters, which get() relies on when it passes resolved values
   * positionally.
   */
  private final Provider<RentMapper> rentMapperProvider;

  private final Provider<UtilitiesMapper> utilitiesMapperProvider;

  private final Provider<CommonFeesMapper> commonFeesMapperProvider;

  private final Provider<TaxMapper> taxMapperProvider;

  private final Provider<AmenityPriceMapper> amenityPriceMapperProvider;

  private final Provider<ExtraFeeMapper> extraFeeMapperProvider;

  private final Provider<ClientInsuranceMapper> clientInsuranceMapperProvider;

  private final Provider<TotalsMapper> totalsMapperProvider;

  public TermPlanMapper_Factory(Provider<RentMapper> rentMapperProvider,
      Provider<UtilitiesMapper> utilitiesMapperProvider,
      Provider<CommonFeesMapper> commonFeesMapperProvider,
      Provider<TaxMapper> taxMapperProvider,
      Provider<AmenityPriceMapper> amenityPriceMapperProvider,
      Provider<ExtraFeeMapper> extraFeeMapperProvider,
      Provider<ClientInsuranceMapper> clientInsuranceMapperProvider,
      Provider<TotalsMapper> totalsMapperProvider) {
    this.rentMapperProvider = rentMapperProvider;
    this.utilitiesMapperProvider = utilitiesMapperProvider;
    this.commonFeesMapperProvider = commonFeesMapperProvider;
    this.taxMapperProvider = taxMapperProvider;
    this.amenityPriceMapperProvider = amenityPriceMapperProvider;
    this.extraFeeMapperProvider = extraFeeMapperProvider;
    this.clientInsuranceMapperProvider = clientInsuranceMapperProvider;
    this.totalsMapperProvider = totalsMapperProvider;
  }

  @Override
  public TermPlanMapper get() {
    // The providers are resolved left to right in constructor order on every call. Several mapper
    // factories shown here create a new object for each get(), so unless a provider is scoped
    // elsewhere, every TermPlanMapper receives its own set of component mappers.
    return newInstance(rentMapperProvider.get(), utilitiesMapperProvider.get(), commonFeesMapperProvider.get(), taxMapperProvider.get(), amenityPriceMapperProvider.get(), extraFeeMapperProvider.get(), clientInsuranceMapperProvider.get(), totalsMapperProvider.get());
  }

  public static TermPlanMapper_Factory create(Provider<RentMapper> rentMapperProvider,
      Provider<UtilitiesMapper> utilitiesMapperProvider,
      Provider<CommonFeesMapper> commonFeesMapperProvider,
      Provider<TaxMapper> taxMapperProvider,
      Provider<AmenityPriceMapper> amenityPriceMapperProvider,
      Provider<ExtraFeeMapper> extraFeeMapperProvider,
      Provider<ClientInsuranceMapper> clientInsuranceMapperProvider,
      Provider<TotalsMapper> totalsMapperProvider) {
    return new TermPlanMapper_Factory(rentMapperProvider, utilitiesMapperProvider, commonFeesMapperProvider, taxMapperProvider, amenityPriceMapperProvider, extraFeeMapperProvider, clientInsuranceMapperProvider, totalsMapperProvider);
  }

  /**
   * Several parameters share similar mapper types, and they are passed by position. Reordering the
   * TermPlanMapper constructor requires the same change here, in the fields, in the constructor
   * and in create(), or mappers would be wired into the wrong slots.
   */
  public static TermPlanMapper newInstance(RentMapper rentMapper, UtilitiesMapper utilitiesMapper,
      CommonFeesMapper commonFeesMapper, TaxMapper taxMapper, AmenityPriceMapper amenityPriceMapper,
      ExtraFeeMapper extraFeeMapper, ClientInsuranceMapper clientInsuranceMapper,
      TotalsMapper totalsMapper) {
    return new TermPlanMapper(rentMapper, utilitiesMapper, commonFeesMapper, taxMapper, amenityPriceMapper, extraFeeMapper, clientInsuranceMapper, totalsMapper);
  }
}
