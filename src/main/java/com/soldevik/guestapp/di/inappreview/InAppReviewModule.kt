/*
 * Dagger module wiring the in-app review flow: a Play Core ReviewManager is created from the
 * Application, wrapped with the current Activity into InAppReviewManager, which together with the
 * cache feeds ReviewViewModel and then its factory. No binding is scoped, so each injection builds
 * a fresh chain, and the Activity dependency means the module must sit in a component that can
 * supply an Activity.
 */
package com.soldevik.guestapp.di.inappreview

import android.app.Activity
import android.app.Application
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.inappreview.InAppReviewManager
import com.soldevik.inappreview.InAppReviewManagerImpl
import com.soldevik.inappreview.arch.viewmodel.ReviewViewModel
import com.soldevik.inappreview.arch.viewmodel.ReviewViewModelFactory
import dagger.Module
import dagger.Provides

@Module
object InAppReviewModule {

    @Provides
    fun provideReviewManager(application: Application): ReviewManager {
        return ReviewManagerFactory.create(application)
    }

    @Provides
    fun provideInAppReviewManager(
            reviewManager: ReviewManager,
            activity: Activity
    ): InAppReviewManager = InAppReviewManagerImpl(reviewManager, activity)

    @Provides
    fun provideReviewViewModel(
            inAppReviewManager: InAppReviewManager,
            cache: Cache
    ): ReviewViewModel {
        return ReviewViewModel(inAppReviewManager, cache)
    }

    @Provides
    fun provideReviewViewModelFactory(reviewViewModel: ReviewViewModel): ReviewViewModelFactory {
        return ReviewViewModelFactory(reviewViewModel)
    }
}
