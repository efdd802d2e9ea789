/*
 * Builds a configurable fake of the provider for tests. Each setter replaces one stored
 * StatefulMock and returns the builder so calls can be chained. build() returns an object that
 * reads those stored mocks when it is called.
 */
package com.soldevik.dimensionsprovider

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeDimensionsProviderBuilder {

    /**
     * Until a setter replaces them, all four members stay in the no-argument Fallback state.
     */
    private var screenWidthInPx: StatefulMock<Int> = StatefulMock.Fallback()
    private var screenHeightInPx: StatefulMock<Int> = StatefulMock.Fallback()
    private var get: StatefulMock<Float> = StatefulMock.Fallback()
    private var getInPixelSize: StatefulMock<Int> = StatefulMock.Fallback()


    /** [DimensionsProvider] methods */

    fun getSuccessfully(get: Float) = apply {
        this.get = StatefulMock.WithValue(get)
    }

    fun getInPixelSizeSuccessfully(getInPixelSize: Int) = apply {
        this.getInPixelSize = StatefulMock.WithValue(getInPixelSize)
    }

    /**
     * Replaces any value set earlier with a Fallback that carries the given exception.
     */
    fun getFailure(exception: Exception = TestException()) = apply {
        get = StatefulMock.Fallback(exception)
    }

    fun getInPixelSizeFailure(exception: Exception = TestException()) = apply {
        getInPixelSize = StatefulMock.Fallback(exception)
    }

    fun screenWidthInPxSuccessfully(screenWidthInPx: Int) = apply {
        this.screenWidthInPx = StatefulMock.WithValue(screenWidthInPx)
    }

    fun screenHeightInPxSuccessfully(screenHeightInPx: Int) = apply {
        this.screenHeightInPx = StatefulMock.WithValue(screenHeightInPx)
    }

    fun screenWidthInPxFailure(exception: Exception = TestException()) = apply {
        screenWidthInPx = StatefulMock.Fallback(exception)
    }

    fun screenHeightInPxFailure(exception: Exception = TestException()) = apply {
        screenHeightInPx = StatefulMock.Fallback(exception)
    }

    /** Builder implementation */

    fun build(): DimensionsProvider =
        object : DimensionsProvider {

            // Each member reads the builder's property on every call, so setters called after
            // build() still affect the returned object.
            override fun getScreenWidthInPx(): Int = screenWidthInPx.getUnbundled()
            override fun getScreenHeightInPx(): Int = screenHeightInPx.getUnbundled()
            // The id is ignored, so every resource id gets the same configured result.
            override fun get(id: Int): Float = get.getUnbundled()
            override fun getInPixelSize(id: Int): Int = getInPixelSize.getUnbundled()

        }
}
