/*
 * Runs under Robolectric against the app's own string resources and checks the text provider that
 * TextResourceModule builds in three cases: a string resource with an argument that is itself a
 * TextResource, a builder that joins texts with a separator, and a plural picked by quantity.
 */
package com.soldevik.textresource

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.di.textresource.TextResourceModule
import com.soldevik.strings.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextResourceProviderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val provider = TextResourceModule.provideTextResourceProvider(app)

    @Test
    fun stringResourceResolvesItsArgumentsNestedOnesFirst() {
        val bankName = TextResource.fromText("Bank, Jane")
        val text = R.string.payments_payment_method_screen_bank_information.asTextResource(bankName, "1234")

        // The nested bankName is turned into its own text first and then formatted into the outer
        // string, as the expected output shows.
        assertEquals("Bank, Jane, account ending in 1234", provider.provideText(text))
        val joined = TextResource.builder(" - ").append(text).append(R.string.cleaning_preview_screen_subtotal)
        assertEquals("Bank, Jane, account ending in 1234 - Subtotal", provider.provideText(joined))
    }

    @Test
    fun pluralPicksItsFormByQuantity() {
        // getIdentifier returns 0 when the package has no plural of that name.
        val plural = app.resources.getIdentifier("number_of_unread_messages", "plurals", app.packageName)

        // In English, quantities 1 and 3 fall into the "one" and "other" plural categories, which
        // gives the singular and plural wording.
        assertEquals("1 unread message", provider.provideText(TextResource.fromPluralStringId(plural, 1, 1)))
        assertEquals("3 unread messages", provider.provideText(TextResource.fromPluralStringId(plural, 3, 3)))
    }
}
