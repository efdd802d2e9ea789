package com.soldevik.core.ui.bglogoview;

public final class R {

  private R() {
    // Private constructor that disallows instantiation of the class.
  }

  public static final class id {
    private id() {
    }

    public static int bg_logo = 0x7f0a00ae;
    public static int bg_logo_text = 0x7f0a00af;
  }

  public static final class layout {
    private layout() {
    }

    public static int layout_bg_logo = 0x7f0d0060;
  }
}
