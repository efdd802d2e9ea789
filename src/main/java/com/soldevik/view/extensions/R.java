package com.soldevik.view.extensions;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int error_something_went_wrong = 2132020992;
  }
}
