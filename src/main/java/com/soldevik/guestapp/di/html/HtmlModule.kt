/*
 * Dagger module exposing the HTML section pre-processor and formatter as singletons; neither takes
 * dependencies, so each is created once on first request and then reused.
 */
package com.soldevik.guestapp.di.html

import com.soldevik.html.HtmlFormatter
import com.soldevik.html.HtmlFormatterImpl
import com.soldevik.html.HtmlSectionPreProcessor
import com.soldevik.html.HtmlSectionPreProcessorImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object HtmlModule {

    @Provides
    @Singleton
    fun provideHtmlSectionPreProcessor(): HtmlSectionPreProcessor =
            HtmlSectionPreProcessorImpl()

    @Provides
    @Singleton
    fun provideHtmlFormatter(): HtmlFormatter =
            HtmlFormatterImpl()
}
