/*
 * Builds a DatadogInitializer test double in which each member reads one StatefulMock field
 * through getUnbundled. The fluent methods choose, for each member, between StatefulMock.WithValue
 * and a StatefulMock.Fallback holding an exception. The fake reads these fields when it is called,
 * not when it is built, so changing the builder after build still changes the built object's
 * behaviour. The arguments passed to the fake's methods are ignored.
 */
package com.soldevik.logger

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeDatadogInitializerBuilder {

    /**
     * Every member starts as a Fallback with no exception argument until a builder method replaces
     * it.
     */
    private var datadogLogger: StatefulMock<com.datadog.android.log.Logger> = StatefulMock.Fallback()
    private var setUserInfo: StatefulMock<Unit> = StatefulMock.Fallback()
    private var setPropertyId: StatefulMock<Unit> = StatefulMock.Fallback()
    private var setPropertyCode: StatefulMock<Unit> = StatefulMock.Fallback()
    private var clearUserData: StatefulMock<Unit> = StatefulMock.Fallback()

    fun setUserInfoSuccessfully() = apply {
        setUserInfo = StatefulMock.WithValue(Unit)
    }

    fun setPropertyIdSuccessfully() = apply {
        setPropertyId = StatefulMock.WithValue(Unit)
    }

    fun setPropertyCodeSuccessfully() = apply {
        setPropertyCode = StatefulMock.WithValue(Unit)
    }

    fun clearUserDataSuccessfully() = apply {
        clearUserData = StatefulMock.WithValue(Unit)
    }

    /**
     * Each failure method stores the given exception in a Fallback; it defaults to a new
     * TestException.
     */
    fun setUserInfoFailure(
        exception: Exception = TestException()
    ) = apply { setUserInfo = StatefulMock.Fallback(exception) }

    fun setPropertyIdFailure(
        exception: Exception = TestException()
    ) = apply { setPropertyId = StatefulMock.Fallback(exception) }

    fun setPropertyCodeFailure(
        exception: Exception = TestException()
    ) = apply { setPropertyCode = StatefulMock.Fallback(exception) }

    fun clearUserDataFailure(
        exception: Exception = TestException()
    ) = apply { clearUserData = StatefulMock.Fallback(exception) }

    fun datadogLoggerSuccessfully(
        datadogLogger: com.datadog.android.log.Logger
    ) = apply { this.datadogLogger = StatefulMock.WithValue(datadogLogger) }

    fun datadogLoggerFailure(
        exception: Exception = TestException()
    ) = apply { datadogLogger = StatefulMock.Fallback(exception) }

    /**
     * Each call returns a new anonymous object, but all of them share this builder's fields.
     */
    fun build(): DatadogInitializer {
        return object : DatadogInitializer {
            /**
             * This is a getter, so the field is looked up again on every access.
             */
            override val datadogLogger: com.datadog.android.log.Logger
                get() = this@FakeDatadogInitializerBuilder.datadogLogger.getUnbundled()

            override fun setUserInfo(userId: String, guestAppUserId: String) {
                this@FakeDatadogInitializerBuilder.setUserInfo.getUnbundled()
            }

            override fun setPropertyId(id: String) {
                this@FakeDatadogInitializerBuilder.setPropertyId.getUnbundled()
            }

            override fun setPropertyCode(code: String) {
                this@FakeDatadogInitializerBuilder.setPropertyCode.getUnbundled()
            }

            override fun clearUserData() {
                this@FakeDatadogInitializerBuilder.clearUserData.getUnbundled()
            }
        }
    }
}
