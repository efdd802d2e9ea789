/*
 * Formats measures with Android ICU. format maps the app's width and unit enums onto their ICU
 * counterparts, wraps the number in a Measure and formats it for the locale that the
 * LocaleProvider reports at call time.
 */
package com.soldevik.locale.measure

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.ULocale
import com.soldevik.localeprovider.LocaleProvider

class MeasureFormatterImp(private val localeProvider: LocaleProvider) : MeasureFormatter {
    override fun format(number: Number, measureFormatWidth: MeasureFormatWidth, measureUnit: MeasureUnit): String {
        // The MeasureFormat is requested on each call, so a change of device locale shows up in
        // the next result.
        return MeasureFormat.getInstance(ULocale.forLocale(localeProvider.currentLocale), measureFormatWidth.toAndroidFormat())
            .formatMeasures(Measure(number, measureUnit.toAndroidUnit()))
    }

    private fun MeasureFormatWidth.toAndroidFormat(): MeasureFormat.FormatWidth {
        return when (this) {
            MeasureFormatWidth.WIDE -> MeasureFormat.FormatWidth.WIDE
            MeasureFormatWidth.SHORT -> MeasureFormat.FormatWidth.SHORT
            MeasureFormatWidth.NARROW -> MeasureFormat.FormatWidth.NARROW
            MeasureFormatWidth.NUMERIC -> MeasureFormat.FormatWidth.NUMERIC
        }
    }

    /**
     * Each enum value needs a branch here because the when is exhaustive over the app's unit enum.
     */
    private fun MeasureUnit.toAndroidUnit(): android.icu.util.MeasureUnit {
        return when (this) {
            MeasureUnit.METER -> android.icu.util.MeasureUnit.METER
            MeasureUnit.FOOT -> android.icu.util.MeasureUnit.FOOT
            MeasureUnit.MINUTE -> android.icu.util.MeasureUnit.MINUTE
        }
    }
}
