package com.soldevik.splash;

public final class R {
  private R() {}

  public static final class id {
    public static int end = 0x7f0a019e;

    public static int image_blueground_text = 0x7f0a02a5;

    public static int motion_layout_login = 0x7f0a0350;

    public static int start = 0x7f0a04a1;

    public static int walkthrough_transition = 0x7f0a0551;

    public static int walkthrough_transition_end = 0x7f0a0552;

    public static int walkthrough_transition_start = 0x7f0a0553;

    private id() {}
  }

  public static final class layout {
    public static int activity_splash = 0x7f0d0020;

    private layout() {}
  }

  public static final class xml {
    public static int scene_splash = 0x7f170009;

    private xml() {}
  }
}
