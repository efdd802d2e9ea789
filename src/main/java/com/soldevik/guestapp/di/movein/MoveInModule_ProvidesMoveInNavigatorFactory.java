/*
 * Supplies a MoveInNavigator from MoveInModule.INSTANCE. That module method takes no dependencies,
 * so the factory has no fields and a single shared factory object serves every caller.
 */
package com.soldevik.guestapp.di.movein;

import com.soldevik.guestapp.features.movein.MoveInNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MoveInModule_ProvidesMoveInNavigatorFactory implements Factory<MoveInNavigator> {
    @Override
    public MoveInNavigator get() {
        return providesMoveInNavigator();
    }

    public static MoveInModule_ProvidesMoveInNavigatorFactory create() {
        // The JVM initializes InstanceHolder once, on the first create() call, so every caller
        // receives the same factory object.
        return InstanceHolder.INSTANCE;
    }

    public static MoveInNavigator providesMoveInNavigator() {
        return Preconditions.checkNotNullFromProvides(MoveInModule.INSTANCE.providesMoveInNavigator());
    }

    private static final class InstanceHolder {
        private static final MoveInModule_ProvidesMoveInNavigatorFactory INSTANCE = new MoveInModule_ProvidesMoveInNavigatorFactory();
    }
}
