/*
 * Builds the Play Core ReviewManager from the Application by delegating to
 * InAppReviewModule.INSTANCE. The Application comes through a Provider that is read on each get,
 * and create returns a new factory around that Provider.
 */
package com.soldevik.guestapp.di.inappreview;

import android.app.Application;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppReviewModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
    private final Provider<Application> applicationProvider;

    public InAppReviewModule_ProvideReviewManagerFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ReviewManager get() {
        // No instance is cached, so each get fetches the Application and calls the module again.
        return provideReviewManager(applicationProvider.get());
    }

    public static InAppReviewModule_ProvideReviewManagerFactory create(
            Provider<Application> applicationProvider) {
        return new InAppReviewModule_ProvideReviewManagerFactory(applicationProvider);
    }

    public static ReviewManager provideReviewManager(Application application) {
        // Throws a NullPointerException if the module yields null, so consumers such as the
        // InAppReviewManager binding never receive a null ReviewManager from this path.
        return Preconditions.checkNotNullFromProvides(InAppReviewModule.INSTANCE.provideReviewManager(application));
    }
}
