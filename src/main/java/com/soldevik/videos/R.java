package com.soldevik.videos;

public final class R {
  private R() {}

  public static final class id {
    public static int label_loading = 0x7f0a0a12;

    public static int player_view = 0x7f0a0a13;

    public static int progress_bar = 0x7f0a041c;

    public static int toolbar = 0x7f0a0519;

    public static int video_duration = 0x7f0a0a14;

    public static int video_thumbnail = 0x7f0a0a15;

    private id() {}
  }

  public static final class layout {
    public static int activity_video = 0x7f0d0a12;

    public static int item_video_item_generic = 0x7f0d0a13;

    private layout() {}
  }

  public static final class string {
    public static int video_previewer_file_not_available = 0x7f141a12;

    public static int videos_loading_thumbnail = 0x7f141a13;

    private string() {}
  }
}
