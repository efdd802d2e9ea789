package com.soldevik.snackbar;

public final class R {
  private R() {}

  public static final class id {
    public static int place_snackbar = 0x7f0a03d1;

    private id() {}
  }
}
