package com.soldevik.filepicker;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

public final class R {
  private R() {
  }

  public static final class plurals {
    @PluralsRes
    public static int file_picker_attach_item = 2131886084;

    private plurals() {
    }
  }

  public static final class string {
    @StringRes
    public static int file_picker_denied_action_title = 2132017549;

    @StringRes
    public static int file_picker_denied_message = 2132017550;

    @StringRes
    public static int file_picker_description_text = 2132017551;

    @StringRes
    public static int file_picker_partial_access_action_title = 2132017552;

    @StringRes
    public static int file_picker_partial_access_message = 2132017553;

    @StringRes
    public static int file_picker_record_video = 2132017554;

    @StringRes
    public static int file_picker_remove_selection = 2132017555;

    @StringRes
    public static int file_picker_take_photo = 2132017556;

    @StringRes
    public static int file_picker_upload_file = 2132017557;

    @StringRes
    public static int file_picker_view_image_gallery = 2132017558;

    private string() {
    }
  }
}
