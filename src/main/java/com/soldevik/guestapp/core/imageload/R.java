package com.soldevik.guestapp.core.imageload;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_user = 2131231010;

    private drawable() {
    }
  }
}
