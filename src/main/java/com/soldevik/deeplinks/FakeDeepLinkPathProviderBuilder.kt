/*
 * Builds a configurable DeepLinkPathProvider for tests. Each of the fifteen provider properties is
 * backed by its own StatefulMock field, and every field starts as Fallback(). A ...Successfully
 * call stores the given value in WithValue, and a ...Failure call stores Fallback carrying an
 * exception. build() returns an anonymous provider whose getters call getUnbundled on the
 * builder's fields every time they are read. Because of this, setter calls made before or after
 * build() both reach the provider.
 */
package com.soldevik.deeplinks

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.StatefulMock.Fallback
import com.soldevik.guestapp.test.shared.StatefulMock.WithValue
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

/**
 * Instances are mutable, and every setter writes one field and returns this same instance. A chain
 * such as builder.moveInPathSuccessfully("a").npsPathFailure() changes two fields on one object
 * instead of producing copies.
 */
class FakeDeepLinkPathProviderBuilder {

    /**
     * Each field holds Fallback() with no argument until a matching setter runs, so any property a
     * test never configures reaches getUnbundled in that default state. Setting the same property
     * twice keeps only the last call, so the success and failure setters for one property override
     * each other in call order.
     */
    private var allDeepLinks: StatefulMock<Set<String>> = Fallback()
    private var pathsWithoutBookingId: StatefulMock<Set<String>> = Fallback()
    private var signInScheme: StatefulMock<String> = Fallback()
    private var launchAppPath: StatefulMock<String> = Fallback()
    private var moveInPath: StatefulMock<String> = Fallback()
    private var moveInFeedbackPath: StatefulMock<String> = Fallback()
    private var overallFeedbackPath: StatefulMock<String> = Fallback()
    private var moveInVideosPath: StatefulMock<String> = Fallback()
    private var landingPath: StatefulMock<String> = Fallback()
    private var amenitiesPath: StatefulMock<String> = Fallback()
    private var propertyDetailsPath: StatefulMock<String> = Fallback()
    private var supportPath: StatefulMock<String> = Fallback()
    private var inboxPath: StatefulMock<String> = Fallback()
    private var npsPath: StatefulMock<String> = Fallback()
    private var cleaningPromoPath: StatefulMock<String> = Fallback()

    /**
     * The set is wrapped in WithValue as given, and an empty set is stored like any other. The
     * provider's allDeepLinks getter hands this wrapper to getUnbundled on each read.
     */
    fun allDeepLinksSuccessfully(allDeepLinks: Set<String>): FakeDeepLinkPathProviderBuilder {
        this.allDeepLinks = WithValue(allDeepLinks)
        return this
    }

    fun pathsWithoutBookingIdSuccessfully(pathsWithoutBookingId: Set<String>): FakeDeepLinkPathProviderBuilder {
        this.pathsWithoutBookingId = WithValue(pathsWithoutBookingId)
        return this
    }

    fun signInSchemeSuccessfully(signInScheme: String): FakeDeepLinkPathProviderBuilder {
        this.signInScheme = WithValue(signInScheme)
        return this
    }

    fun launchAppPathSuccessfully(launchAppPath: String): FakeDeepLinkPathProviderBuilder {
        this.launchAppPath = WithValue(launchAppPath)
        return this
    }

    fun moveInPathSuccessfully(moveInPath: String): FakeDeepLinkPathProviderBuilder {
        this.moveInPath = WithValue(moveInPath)
        return this
    }

    fun moveInFeedbackPathSuccessfully(moveInFeedbackPath: String): FakeDeepLinkPathProviderBuilder {
        this.moveInFeedbackPath = WithValue(moveInFeedbackPath)
        return this
    }

    fun overallFeedbackPathSuccessfully(overallFeedbackPath: String): FakeDeepLinkPathProviderBuilder {
        this.overallFeedbackPath = WithValue(overallFeedbackPath)
        return this
    }

    fun moveInVideosPathSuccessfully(moveInVideosPath: String): FakeDeepLinkPathProviderBuilder {
        this.moveInVideosPath = WithValue(moveInVideosPath)
        return this
    }

    fun landingPathSuccessfully(landingPath: String): FakeDeepLinkPathProviderBuilder {
        this.landingPath = WithValue(landingPath)
        return this
    }

    fun amenitiesPathSuccessfully(amenitiesPath: String): FakeDeepLinkPathProviderBuilder {
        this.amenitiesPath = WithValue(amenitiesPath)
        return this
    }

    fun propertyDetailsPathSuccessfully(propertyDetailsPath: String): FakeDeepLinkPathProviderBuilder {
        this.propertyDetailsPath = WithValue(propertyDetailsPath)
        return this
    }

    fun supportPathSuccessfully(supportPath: String): FakeDeepLinkPathProviderBuilder {
        this.supportPath = WithValue(supportPath)
        return this
    }

    fun inboxPathSuccessfully(inboxPath: String): FakeDeepLinkPathProviderBuilder {
        this.inboxPath = WithValue(inboxPath)
        return this
    }

    fun npsPathSuccessfully(npsPath: String): FakeDeepLinkPathProviderBuilder {
        this.npsPath = WithValue(npsPath)
        return this
    }

    fun cleaningPromoPathSuccessfully(cleaningPromoPath: String): FakeDeepLinkPathProviderBuilder {
        this.cleaningPromoPath = WithValue(cleaningPromoPath)
        return this
    }

    /**
     * The default TestException is created anew on each call that omits the argument. Passing an
     * exception explicitly lets a test check for that exact object. Every ...Failure setter below
     * uses the same default.
     */
    fun allDeepLinksFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        allDeepLinks = Fallback(exception)
        return this
    }

    fun pathsWithoutBookingIdFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        pathsWithoutBookingId = Fallback(exception)
        return this
    }

    fun signInSchemeFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        signInScheme = Fallback(exception)
        return this
    }

    fun launchAppPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        launchAppPath = Fallback(exception)
        return this
    }

    fun moveInPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        moveInPath = Fallback(exception)
        return this
    }

    fun moveInFeedbackPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        moveInFeedbackPath = Fallback(exception)
        return this
    }

    fun overallFeedbackPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        overallFeedbackPath = Fallback(exception)
        return this
    }

    fun moveInVideosPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        moveInVideosPath = Fallback(exception)
        return this
    }

    fun landingPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        landingPath = Fallback(exception)
        return this
    }

    fun amenitiesPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        amenitiesPath = Fallback(exception)
        return this
    }

    fun propertyDetailsPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        propertyDetailsPath = Fallback(exception)
        return this
    }

    fun supportPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        supportPath = Fallback(exception)
        return this
    }

    fun inboxPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        inboxPath = Fallback(exception)
        return this
    }

    fun npsPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        npsPath = Fallback(exception)
        return this
    }

    /**
     * Like the other failure setters, this replaces whatever cleaningPromoPath held before,
     * including a value stored by cleaningPromoPathSuccessfully.
     */
    fun cleaningPromoPathFailure(exception: Exception = TestException()): FakeDeepLinkPathProviderBuilder {
        cleaningPromoPath = Fallback(exception)
        return this
    }

    /**
     * The returned object refers back to this builder instead of copying its fields. For example,
     * after moveInPathSuccessfully("a") and build(), a later moveInPathSuccessfully("b") makes the
     * already built provider's moveInPath return "b". Providers from repeated build() calls share
     * the same state.
     */
    fun build(): DeepLinkPathProvider = object : DeepLinkPathProvider {
        // The this@FakeDeepLinkPathProviderBuilder qualifier is required because the object's
        // property shares its name with the builder field. Unqualified, allDeepLinks would call
        // this getter itself and recurse until the stack overflows. Every getter below repeats
        // this pattern.
        override val allDeepLinks: Set<String>
            get() = this@FakeDeepLinkPathProviderBuilder.allDeepLinks.getUnbundled()

        override val pathsWithoutBookingId: Set<String>
            get() = this@FakeDeepLinkPathProviderBuilder.pathsWithoutBookingId.getUnbundled()

        // No value is cached here, so each access runs getUnbundled again on whatever the field
        // holds at that moment.
        override val signInScheme: String
            get() = this@FakeDeepLinkPathProviderBuilder.signInScheme.getUnbundled()

        override val launchAppPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.launchAppPath.getUnbundled()

        override val moveInPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.moveInPath.getUnbundled()

        override val moveInFeedbackPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.moveInFeedbackPath.getUnbundled()

        override val overallFeedbackPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.overallFeedbackPath.getUnbundled()

        override val moveInVideosPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.moveInVideosPath.getUnbundled()

        override val landingPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.landingPath.getUnbundled()

        override val amenitiesPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.amenitiesPath.getUnbundled()

        override val propertyDetailsPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.propertyDetailsPath.getUnbundled()

        override val supportPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.supportPath.getUnbundled()

        override val inboxPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.inboxPath.getUnbundled()

        override val npsPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.npsPath.getUnbundled()

        override val cleaningPromoPath: String
            get() = this@FakeDeepLinkPathProviderBuilder.cleaningPromoPath.getUnbundled()
    }
}
