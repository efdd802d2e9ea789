/*
 * Builds a BGImagePreLoader from the Application. The factory stores only a Provider for the
 * Application, so the application is fetched at each get and not when the factory is built. Unlike
 * the dependency-free factories, create returns a new factory per call, since each one wraps the
 * Provider it was given.
 */
package com.soldevik.guestapp.di.imageload;

import android.app.Application;

import com.soldevik.guestapp.core.imageload.preload.BGImagePreLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageLoaderModule_ProvideBGImagePreLoaderFactory implements Factory<BGImagePreLoader> {
    // Read once per get call; the factory never keeps the Application itself.
    private final Provider<Application> applicationProvider;

    public ImageLoaderModule_ProvideBGImagePreLoaderFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BGImagePreLoader get() {
        // The Provider is resolved first, then the static method, which also works on its own when
        // the caller already holds an Application.
        return provideBGImagePreLoader(applicationProvider.get());
    }

    public static ImageLoaderModule_ProvideBGImagePreLoaderFactory create(
            Provider<Application> applicationProvider) {
        return new ImageLoaderModule_ProvideBGImagePreLoaderFactory(applicationProvider);
    }

    public static BGImagePreLoader provideBGImagePreLoader(Application application) {
        // Throws a NullPointerException if the module returns null instead of a pre-loader.
        return Preconditions.checkNotNullFromProvides(ImageLoaderModule.INSTANCE.provideBGImagePreLoader(application));
    }
}
