/*
 * Builds a fake TextResourceProvider for tests, set up through chained calls before build. The
 * built provider reads the builder's provideText field on every call, so changes made after build
 * still take effect. Until it is configured, that field holds a default Fallback. The TextResource
 * argument is ignored.
 */
package com.soldevik.textresource

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeTextResourceProviderBuilder {

    private var provideText: StatefulMock<String> = StatefulMock.Fallback()

    fun provideTextSuccessfully(provideText: String) = this.apply {
        this.provideText = StatefulMock.WithValue(provideText)
    }

    fun provideTextFailure(exception: Exception = TestException()) = this.apply {
        provideText = StatefulMock.Fallback(exception)
    }

    fun build() = object : TextResourceProvider {
        override fun provideText(textResource: TextResource): String = this@FakeTextResourceProviderBuilder.provideText.getUnbundled()
    }
}
