/*
 * Supplies HtmlFormatter instances by asking the shared HtmlModule.INSTANCE for one and refusing a
 * null result. The factory keeps no state, so create hands every caller the same factory object,
 * and get and the static provideHtmlFormatter yield the same kind of result.
 */
package com.soldevik.guestapp.di.html;

import com.soldevik.html.HtmlFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HtmlModule_ProvideHtmlFormatterFactory implements Factory<HtmlFormatter> {
    @Override
    public HtmlFormatter get() {
        return provideHtmlFormatter();
    }

    public static HtmlModule_ProvideHtmlFormatterFactory create() {
        // InstanceHolder is loaded only when create is first called, so the single factory is
        // built lazily, and the JVM makes that class initialisation thread-safe.
        return InstanceHolder.INSTANCE;
    }

    public static HtmlFormatter provideHtmlFormatter() {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // missing formatter fails here rather than later at its first use.
        return Preconditions.checkNotNullFromProvides(HtmlModule.INSTANCE.provideHtmlFormatter());
    }

    private static final class InstanceHolder {
        private static final HtmlModule_ProvideHtmlFormatterFactory INSTANCE = new HtmlModule_ProvideHtmlFormatterFactory();
    }
}
