package com.soldevik.photopreview;

public final class R {
  private R() {}

  public static final class id {
    public static int activity_preview_photos_layout = 0x7f0a0077;

    public static int preview_photos_list = 0x7f0a0413;

    public static int toolbar = 0x7f0a0519;

    private id() {}
  }

  public static final class layout {
    public static int activity_preview_photos = 0x7f0d001e;

    private layout() {}
  }
}
