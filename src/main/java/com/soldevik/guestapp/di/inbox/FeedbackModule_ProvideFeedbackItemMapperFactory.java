/*
 * Supplies FeedbackItemMapper instances from FeedbackModule.INSTANCE with no inputs. The factory
 * keeps no state, so create returns one shared factory.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedbackModule_ProvideFeedbackItemMapperFactory implements Factory<FeedbackItemMapper> {
    @Override
    public FeedbackItemMapper get() {
        return provideFeedbackItemMapper();
    }

    public static FeedbackModule_ProvideFeedbackItemMapperFactory create() {
        // The holder class is initialised on first access, which builds the shared factory once
        // and thread-safely.
        return InstanceHolder.INSTANCE;
    }

    public static FeedbackItemMapper provideFeedbackItemMapper() {
        // A null mapper from the module throws a NullPointerException here; each call reaches the
        // module again.
        return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideFeedbackItemMapper());
    }

    private static final class InstanceHolder {
        private static final FeedbackModule_ProvideFeedbackItemMapperFactory INSTANCE = new FeedbackModule_ProvideFeedbackItemMapperFactory();
    }
}
