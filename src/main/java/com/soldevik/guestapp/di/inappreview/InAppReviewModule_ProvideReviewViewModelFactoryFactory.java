/*
 * Wraps a ReviewViewModel in a ReviewViewModelFactory through InAppReviewModule.INSTANCE. The
 * ReviewViewModel input is the type produced by InAppReviewModule_ProvideReviewViewModelFactory,
 * so a get here resolves that whole chain down to the Application. The Provider is read only when
 * get runs.
 */
package com.soldevik.guestapp.di.inappreview;

import com.soldevik.inappreview.arch.viewmodel.ReviewViewModel;
import com.soldevik.inappreview.arch.viewmodel.ReviewViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppReviewModule_ProvideReviewViewModelFactoryFactory implements Factory<ReviewViewModelFactory> {
    // Resolved once per get; the factory does not keep the view model.
    private final Provider<ReviewViewModel> reviewViewModelProvider;

    public InAppReviewModule_ProvideReviewViewModelFactoryFactory(
            Provider<ReviewViewModel> reviewViewModelProvider) {
        this.reviewViewModelProvider = reviewViewModelProvider;
    }

    @Override
    public ReviewViewModelFactory get() {
        // Each call fetches a ReviewViewModel and builds a fresh result from the module, because
        // nothing is cached in this class.
        return provideReviewViewModelFactory(reviewViewModelProvider.get());
    }

    public static InAppReviewModule_ProvideReviewViewModelFactoryFactory create(
            Provider<ReviewViewModel> reviewViewModelProvider) {
        return new InAppReviewModule_ProvideReviewViewModelFactoryFactory(reviewViewModelProvider);
    }

    public static ReviewViewModelFactory provideReviewViewModelFactory(
            ReviewViewModel reviewViewModel) {
        // Throws a NullPointerException if the module returns null instead of a factory.
        return Preconditions.checkNotNullFromProvides(InAppReviewModule.INSTANCE.provideReviewViewModelFactory(reviewViewModel));
    }
}
