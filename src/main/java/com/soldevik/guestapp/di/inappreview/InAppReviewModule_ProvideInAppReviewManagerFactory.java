/*
 * Builds an InAppReviewManager from a Play Core ReviewManager and an Activity. Both inputs are
 * held as Providers and resolved only when get runs, so each get can see a different Activity if
 * the Provider supplies one. The ReviewManager input is the type that
 * InAppReviewModule_ProvideReviewManagerFactory produces from the Application.
 */
package com.soldevik.guestapp.di.inappreview;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.soldevik.inappreview.InAppReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppReviewModule_ProvideInAppReviewManagerFactory implements Factory<InAppReviewManager> {
    // Resolved on every get; no ReviewManager is stored here.
    private final Provider<ReviewManager> reviewManagerProvider;

    // Also resolved on every get, after the ReviewManager Provider.
    private final Provider<Activity> activityProvider;

    public InAppReviewModule_ProvideInAppReviewManagerFactory(
            Provider<ReviewManager> reviewManagerProvider, Provider<Activity> activityProvider) {
        this.reviewManagerProvider = reviewManagerProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public InAppReviewManager get() {
        // Java evaluates arguments left to right, so the ReviewManager Provider is called before
        // the Activity Provider; if either throws, the module method never runs.
        return provideInAppReviewManager(reviewManagerProvider.get(), activityProvider.get());
    }

    public static InAppReviewModule_ProvideInAppReviewManagerFactory create(
            Provider<ReviewManager> reviewManagerProvider, Provider<Activity> activityProvider) {
        return new InAppReviewModule_ProvideInAppReviewManagerFactory(reviewManagerProvider, activityProvider);
    }

    public static InAppReviewManager provideInAppReviewManager(ReviewManager reviewManager,
            Activity activity) {
        // A null manager from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(InAppReviewModule.INSTANCE.provideInAppReviewManager(reviewManager, activity));
    }
}
