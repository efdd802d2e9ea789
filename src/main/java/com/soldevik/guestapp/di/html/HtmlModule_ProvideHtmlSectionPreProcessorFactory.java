/*
 * Supplies HtmlSectionPreProcessor instances from HtmlModule.INSTANCE, with a null check on the
 * module's result. The factory takes no dependencies and keeps no fields, so one shared factory
 * from create is enough for all callers.
 */
package com.soldevik.guestapp.di.html;

import com.soldevik.html.HtmlSectionPreProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HtmlModule_ProvideHtmlSectionPreProcessorFactory implements Factory<HtmlSectionPreProcessor> {
    @Override
    public HtmlSectionPreProcessor get() {
        // Nothing is cached here, so each get calls the module method again; whether callers share
        // one pre-processor depends on what the module returns.
        return provideHtmlSectionPreProcessor();
    }

    public static HtmlModule_ProvideHtmlSectionPreProcessorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HtmlSectionPreProcessor provideHtmlSectionPreProcessor() {
        // A null from the module becomes a NullPointerException at this point instead of being
        // handed to the caller.
        return Preconditions.checkNotNullFromProvides(HtmlModule.INSTANCE.provideHtmlSectionPreProcessor());
    }

    private static final class InstanceHolder {
        private static final HtmlModule_ProvideHtmlSectionPreProcessorFactory INSTANCE = new HtmlModule_ProvideHtmlSectionPreProcessorFactory();
    }
}
