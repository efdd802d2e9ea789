/*
 * Supplies device details from android.os.Build. model and osVersion are read once, when the
 * object is initialized, while deviceName is rebuilt on every access.
 */
package com.soldevik.deviceinfo

@Suppress("DEPRECATION")
object DeviceInfoProviderImpl : DeviceInfoProvider {
    override val model: String = android.os.Build.MODEL

    override val osVersion: String = "Android ${android.os.Build.VERSION.RELEASE}"

    override val deviceName: String
        get() {
            val manufacturer: String = android.os.Build.MANUFACTURER
            var model: String = android.os.Build.MODEL

            // Lowercasing both values makes the prefix check ignore case.
            val modelLowerCase = model.lowercase()
            val manufacturerLowerCase = manufacturer.lowercase()

            // Prefix the manufacturer unless the model name already starts with it
            if (!modelLowerCase.startsWith(manufacturerLowerCase)) {
                model = "$manufacturer $model"
            }
            // Only the first character is uppercased, so manufacturer "abc" with model "Z9" gives
            // "Abc Z9". The empty check keeps model[0] from throwing.
            return if (model.isNotEmpty()) {
                model[0].uppercase() + model.substring(1)
            } else model
        }
}
