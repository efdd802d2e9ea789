/*
 * Lists the picker's display choices, each pairing a drawable icon with a string label. Parceling
 * is written by hand and stores only the constant's name, which the CREATOR turns back into a
 * constant with valueOf. Reordering constants is therefore harmless, but renaming one breaks
 * reading of a name written before the rename.
 */
package com.soldevik.filepicker.arch

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.filepicker.R

enum class FilePickerDisplayOption(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int
) : Parcelable {

    IMAGE_GALLERY(Icons.photoStack.resId, R.string.file_picker_view_image_gallery),

    TAKE_PHOTO(Icons.camera.resId, R.string.file_picker_take_photo),

    RECORD_VIDEO(Icons.video.resId, R.string.file_picker_record_video),

    FILE(Icons.upload.resId, R.string.file_picker_upload_file);

    companion object CREATOR : Parcelable.Creator<FilePickerDisplayOption> {

        override fun createFromParcel(parcel: Parcel): FilePickerDisplayOption {
            // If the parcel holds no string, the !! throws a NullPointerException. If it holds a
            // name that matches no constant, valueOf throws an IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilePickerDisplayOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
