/*
 * Builds a fake AndroidPermissionProvider for tests, with one StatefulMock field per interface
 * method. Each "Successfully" setter stores a StatefulMock.WithValue, and each "Failure" setter
 * stores a StatefulMock.Fallback carrying an exception. Both return the builder, so calls can be
 * chained before build. The built object answers every call by passing the matching field to
 * getUnbundled.
 */
package com.soldevik.androidpermissionprovider

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeAndroidPermissionProviderBuilder {
    /**
     * Every field starts as StatefulMock.Fallback() with no argument. It stays that way until a
     * setter for that method replaces it, so methods a test never configures keep that default.
     */
    private var isPermissionGranted: StatefulMock<Boolean> = StatefulMock.Fallback()
    private var isPermissionPermanentlyDenied: StatefulMock<Boolean> = StatefulMock.Fallback()
    private var shouldShowPermissionRationale: StatefulMock<Boolean> = StatefulMock.Fallback()
    private var getStoragePermissionState: StatefulMock<StoragePermissionState> =
        StatefulMock.Fallback()
    private var findStoragePermissionState: StatefulMock<StoragePermissionState> =
        StatefulMock.Fallback()
    private var getRequestStoragePermissions: StatefulMock<Set<String>> = StatefulMock.Fallback()
    private var isGeofencingAllowed: StatefulMock<Boolean> = StatefulMock.Fallback()

    /**
     * The last call for a given method wins, because each setter overwrites the whole field rather
     * than adding to it.
     */
    fun isPermissionGrantedSuccessfully(
        isPermissionGranted: Boolean,
    ) = apply { this.isPermissionGranted = StatefulMock.WithValue(isPermissionGranted) }

    fun isPermissionPermanentlyDeniedSuccessfully(
        isPermissionPermanentlyDenied: Boolean,
    ) = apply { this.isPermissionPermanentlyDenied = StatefulMock.WithValue(isPermissionPermanentlyDenied) }

    fun shouldShowPermissionRationaleSuccessfully(
        shouldShowPermissionRationale: Boolean,
    ) = apply { this.shouldShowPermissionRationale = StatefulMock.WithValue(shouldShowPermissionRationale) }

    fun getStoragePermissionStateSuccessfully(
        getStoragePermissionState: StoragePermissionState,
    ) = apply { this.getStoragePermissionState = StatefulMock.WithValue(getStoragePermissionState) }

    fun findStoragePermissionStateSuccessfully(
        findStoragePermissionState: StoragePermissionState,
    ) = apply { this.findStoragePermissionState = StatefulMock.WithValue(findStoragePermissionState) }

    fun getRequestStoragePermissionsSuccessfully(
        getRequestStoragePermissions: Set<String>,
    ) = apply { this.getRequestStoragePermissions = StatefulMock.WithValue(getRequestStoragePermissions) }

    fun isGeofencingAllowedSuccessfully(
        isGeofencingAllowed: Boolean,
    ) = apply { this.isGeofencingAllowed = StatefulMock.WithValue(isGeofencingAllowed) }

    /**
     * When no exception is passed, a new TestException is created for each call of this setter.
     */
    fun isPermissionGrantedFailure(exception: Exception = TestException()) =
        apply { isPermissionGranted = StatefulMock.Fallback(exception) }

    fun isPermissionPermanentlyDeniedFailure(exception: Exception = TestException()) =
        apply { isPermissionPermanentlyDenied = StatefulMock.Fallback(exception) }

    fun shouldShowPermissionRationaleFailure(exception: Exception = TestException()) =
        apply { shouldShowPermissionRationale = StatefulMock.Fallback(exception) }

    fun getStoragePermissionStateFailure(exception: Exception = TestException()) =
        apply { getStoragePermissionState = StatefulMock.Fallback(exception) }

    fun findStoragePermissionStateFailure(exception: Exception = TestException()) =
        apply { findStoragePermissionState = StatefulMock.Fallback(exception) }

    fun getRequestStoragePermissionsFailure(exception: Exception = TestException()) =
        apply { getRequestStoragePermissions = StatefulMock.Fallback(exception) }

    fun isGeofencingAllowedFailure(exception: Exception = TestException()) =
        apply { isGeofencingAllowed = StatefulMock.Fallback(exception) }

    /**
     * The anonymous object reads the builder's fields when each method is called, not when build
     * runs. Setters called after build therefore change what an already built fake returns, and
     * fakes built from the same builder share these fields.
     */
    fun build(): AndroidPermissionProvider {
        return object : AndroidPermissionProvider {
            /**
             * The permission argument is ignored, so one configured value answers for every
             * permission string. A single fake cannot report one permission as granted and another
             * as denied.
             */
            override fun isPermissionGranted(permission: String): Boolean =
                isPermissionGranted.getUnbundled()

            override fun isPermissionPermanentlyDenied(permission: String): Boolean =
                isPermissionPermanentlyDenied.getUnbundled()

            override fun shouldShowPermissionRationale(permission: String): Boolean =
                shouldShowPermissionRationale.getUnbundled()

            override fun getStoragePermissionState(): StoragePermissionState =
                getStoragePermissionState.getUnbundled()

            /**
             * The permissions map is ignored; the configured state is returned whatever the map
             * holds, including an empty map.
             */
            override fun findStoragePermissionState(permissions: Map<String, Boolean>): StoragePermissionState =
                findStoragePermissionState.getUnbundled()

            override fun getRequestStoragePermissions(): Set<String> =
                getRequestStoragePermissions.getUnbundled()

            override fun isGeofencingAllowed(): Boolean =
                isGeofencingAllowed.getUnbundled()
        }
    }
}
