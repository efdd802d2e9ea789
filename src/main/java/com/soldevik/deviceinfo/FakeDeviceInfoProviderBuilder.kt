/*
 * Builds a test DeviceInfoProvider whose three properties each hold a StatefulMock, starting as a
 * Fallback with no argument. The Successfully methods replace a property with WithValue, and the
 * Failure methods replace it with a Fallback that carries an exception. Each of these methods
 * returns the builder so calls can be chained. build() returns an object whose getters read the
 * builder's current fields through unbundled on every access, so later builder calls still change
 * a provider that is already built.
 */
package com.soldevik.deviceinfo

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

class FakeDeviceInfoProviderBuilder {
    private var deviceName: StatefulMock<String> = StatefulMock.Fallback()
    private var model: StatefulMock<String> = StatefulMock.Fallback()
    private var osVersion: StatefulMock<String> = StatefulMock.Fallback()

    fun deviceNameSuccessfully(deviceName: String): FakeDeviceInfoProviderBuilder {
        this.deviceName = StatefulMock.WithValue(deviceName)
        return this
    }

    fun modelSuccessfully(model: String): FakeDeviceInfoProviderBuilder {
        this.model = StatefulMock.WithValue(model)
        return this
    }

    fun osVersionSuccessfully(osVersion: String): FakeDeviceInfoProviderBuilder {
        this.osVersion = StatefulMock.WithValue(osVersion)
        return this
    }

    fun deviceNameFailure(
        exception: Exception = TestException()
    ): FakeDeviceInfoProviderBuilder {
        deviceName = StatefulMock.Fallback(exception)
        return this
    }

    fun modelFailure(
        exception: Exception = TestException()
    ): FakeDeviceInfoProviderBuilder {
        model = StatefulMock.Fallback(exception)
        return this
    }

    fun osVersionFailure(
        exception: Exception = TestException()
    ): FakeDeviceInfoProviderBuilder {
        osVersion = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * The anonymous object keeps a reference to this builder rather than copying its fields.
     */
    fun build(): DeviceInfoProvider = object : DeviceInfoProvider {
        override val deviceName: String
            get() = this@FakeDeviceInfoProviderBuilder.deviceName.unbundled

        override val model: String
            get() = this@FakeDeviceInfoProviderBuilder.model.unbundled

        override val osVersion: String
            get() = this@FakeDeviceInfoProviderBuilder.osVersion.unbundled
    }
}
