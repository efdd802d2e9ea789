package com.soldevik.navigation;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 2130771996;

    public static int fade_out = 2130771997;

    public static int slide_in_bottom = 2130772020;

    public static int slide_in_left = 2130772021;

    public static int slide_in_right = 2130772022;

    public static int slide_in_top = 2130772023;

    public static int slide_out_bottom = 2130772024;

    public static int slide_out_left = 2130772025;

    public static int slide_out_right = 2130772026;

    public static int slide_out_top = 2130772027;
  }

  public static final class id {
    private id() {}

    public static int tag_navigation_destination_id = 2131363009;
  }
}
