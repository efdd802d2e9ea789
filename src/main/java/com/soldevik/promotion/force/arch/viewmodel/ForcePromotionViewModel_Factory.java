/*
 * Builds ForcePromotionViewModel from four dependencies: the inbox-item promote options use case,
 * the promote option selector, the social-network resources provider and a logger. The
 * constructor, or create, stores one Provider for each dependency. get resolves all four in that
 * fixed order and passes them to newInstance, which calls the view model's constructor.
 */
package com.soldevik.promotion.force.arch.viewmodel;

import com.soldevik.logger.Logger;
import com.soldevik.promotion.arch.GetInboxItemPromoteOptionsUseCase;
import com.soldevik.promotion.models.SocialNetworkResourcesProvider;
import com.soldevik.promotion.selector.PromoteOptionSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForcePromotionViewModel_Factory implements Factory<ForcePromotionViewModel> {
  private final Provider<GetInboxItemPromoteOptionsUseCase> getInboxItemPromoteOptionsProvider;

  private final Provider<PromoteOptionSelector> promoteOptionSelectorProvider;

  /**
   * Holds a javax Provider of SocialNetworkResourcesProvider, so get() must be called to obtain
   * the actual resources object.
   */
  private final Provider<SocialNetworkResourcesProvider> socialNetworkResourcesProvider;

  private final Provider<Logger> loggerProvider;

  public ForcePromotionViewModel_Factory(
      Provider<GetInboxItemPromoteOptionsUseCase> getInboxItemPromoteOptionsProvider,
      Provider<PromoteOptionSelector> promoteOptionSelectorProvider,
      Provider<SocialNetworkResourcesProvider> socialNetworkResourcesProvider,
      Provider<Logger> loggerProvider) {
    this.getInboxItemPromoteOptionsProvider = getInboxItemPromoteOptionsProvider;
    this.promoteOptionSelectorProvider = promoteOptionSelectorProvider;
    this.socialNetworkResourcesProvider = socialNetworkResourcesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ForcePromotionViewModel get() {
    // Every call resolves all four providers and builds a new view model. Nothing is cached, so
    // any sharing of instances is left to whoever calls get.
    return newInstance(getInboxItemPromoteOptionsProvider.get(), promoteOptionSelectorProvider.get(), socialNetworkResourcesProvider.get(), loggerProvider.get());
  }

  public static ForcePromotionViewModel_Factory create(
      Provider<GetInboxItemPromoteOptionsUseCase> getInboxItemPromoteOptionsProvider,
      Provider<PromoteOptionSelector> promoteOptionSelectorProvider,
      Provider<SocialNetworkResourcesProvider> socialNetworkResourcesProvider,
      Provider<Logger> loggerProvider) {
    return new ForcePromotionViewModel_Factory(getInboxItemPromoteOptionsProvider, promoteOptionSelectorProvider, socialNetworkResourcesProvider, loggerProvider);
  }

  public static ForcePromotionViewModel newInstance(
      GetInboxItemPromoteOptionsUseCase getInboxItemPromoteOptionsUseCase,
      PromoteOptionSelector promoteOptionSelector,
      SocialNetworkResourcesProvider socialNetworkResourcesProvider, Logger logger) {
    // The arguments pass through unchanged, in the order of the constructor's parameters.
    return new ForcePromotionViewModel(getInboxItemPromoteOptionsUseCase, promoteOptionSelector, socialNetworkResourcesProvider, logger);
  }
}
