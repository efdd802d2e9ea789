/*
 * Builds a ReviewViewModel from an InAppReviewManager and a Cache. Both are held as Providers and
 * resolved together inside get, so nothing is fetched when the factory is constructed. The
 * InAppReviewManager input is the type built from a ReviewManager and an Activity by
 * InAppReviewModule_ProvideInAppReviewManagerFactory, so the chain runs Application,
 * ReviewManager, InAppReviewManager, ReviewViewModel.
 */
package com.soldevik.guestapp.di.inappreview;

import com.soldevik.guestapp.core.platform.cache.Cache;
import com.soldevik.inappreview.InAppReviewManager;
import com.soldevik.inappreview.arch.viewmodel.ReviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppReviewModule_ProvideReviewViewModelFactory implements Factory<ReviewViewModel> {
    // Queried first in get, before the Cache Provider.
    private final Provider<InAppReviewManager> inAppReviewManagerProvider;

    // Queried second in get; the Cache is passed to the module unchanged.
    private final Provider<Cache> cacheProvider;

    public InAppReviewModule_ProvideReviewViewModelFactory(
            Provider<InAppReviewManager> inAppReviewManagerProvider,
            Provider<Cache> cacheProvider) {
        this.inAppReviewManagerProvider = inAppReviewManagerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ReviewViewModel get() {
        // With left-to-right argument evaluation, a failure in the manager Provider stops get
        // before the Cache is requested.
        return provideReviewViewModel(inAppReviewManagerProvider.get(), cacheProvider.get());
    }

    public static InAppReviewModule_ProvideReviewViewModelFactory create(
            Provider<InAppReviewManager> inAppReviewManagerProvider, Provider<Cache> cacheProvider) {
        return new InAppReviewModule_ProvideReviewViewModelFactory(inAppReviewManagerProvider, cacheProvider);
    }

    public static ReviewViewModel provideReviewViewModel(InAppReviewManager inAppReviewManager,
            Cache cache) {
        // The module's result is null-checked, so a null view model throws a NullPointerException
        // here.
        return Preconditions.checkNotNullFromProvides(InAppReviewModule.INSTANCE.provideReviewViewModel(inAppReviewManager, cache));
    }
}
