package com.soldevik.promotion;

public final class R {
  private R() {}

  public static final class id {
    public static int dialog_force_promotion = 0x7f0a0171;

    public static int navigation_promotion = 0x7f0a0387;

    private id() {}
  }

  public static final class navigation {
    public static int navigation_promotion = 0x7f11000d;

    private navigation() {}
  }

  public static final class string {
    public static int force_promotion_deep_link = 0x7f140198;

    public static int force_promotion_deep_link_declaration = 0x7f140199;

    public static int force_promotion_on_unknown_network_message = 0x7f14019a;

    private string() {}
  }
}
