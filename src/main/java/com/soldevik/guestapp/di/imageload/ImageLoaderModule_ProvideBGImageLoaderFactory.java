/*
 * Supplies BGImageLoader instances from ImageLoaderModule.INSTANCE, needs no inputs, and exposes
 * one stateless factory through create. Both get and the static provideBGImageLoader end at the
 * same module call.
 */
package com.soldevik.guestapp.di.imageload;

import com.soldevik.guestapp.core.imageload.BGImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageLoaderModule_ProvideBGImageLoaderFactory implements Factory<BGImageLoader> {
    @Override
    public BGImageLoader get() {
        return provideBGImageLoader();
    }

    public static ImageLoaderModule_ProvideBGImageLoaderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BGImageLoader provideBGImageLoader() {
        // The module's result goes through checkNotNullFromProvides, so a null loader throws a
        // NullPointerException here. Each call reaches the module afresh, because this class
        // stores no loader.
        return Preconditions.checkNotNullFromProvides(ImageLoaderModule.INSTANCE.provideBGImageLoader());
    }

    private static final class InstanceHolder {
        private static final ImageLoaderModule_ProvideBGImageLoaderFactory INSTANCE = new ImageLoaderModule_ProvideBGImageLoaderFactory();
    }
}
