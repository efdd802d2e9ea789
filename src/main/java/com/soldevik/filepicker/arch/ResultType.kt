/*
 * Models each picker outcome: the chosen File, or a marker for a rejected type or an oversized
 * file. @Parcelize generates the parceling.
 */
package com.soldevik.filepicker.arch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

sealed class ResultType : Parcelable {

    @Parcelize
    data class PickedFile(val file: File) : ResultType()

    @Parcelize
    data object InvalidFileType : ResultType()

    @Parcelize
    data object FileExceedsMaxSize : ResultType()
}
