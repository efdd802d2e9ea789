/*
 * Supplies a FeedbackItemSelectionManager from FeedbackModule.INSTANCE, takes no dependencies and
 * exposes one shared stateless factory through create.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager.FeedbackItemSelectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedbackModule_ProvideFeedbackItemSelectionManagerFactory implements Factory<FeedbackItemSelectionManager> {
    @Override
    public FeedbackItemSelectionManager get() {
        // This class stores no manager, so each get calls the module again; whether callers share
        // selection state depends only on what the module returns.
        return provideFeedbackItemSelectionManager();
    }

    public static FeedbackModule_ProvideFeedbackItemSelectionManagerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FeedbackItemSelectionManager provideFeedbackItemSelectionManager() {
        // A null from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideFeedbackItemSelectionManager());
    }

    private static final class InstanceHolder {
        private static final FeedbackModule_ProvideFeedbackItemSelectionManagerFactory INSTANCE = new FeedbackModule_ProvideFeedbackItemSelectionManagerFactory();
    }
}
