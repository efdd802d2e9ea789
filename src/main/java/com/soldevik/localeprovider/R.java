package com.soldevik.localeprovider;

public final class R {
  private R() {
  }

  public static final class string {
    public static int locale_provider_test_text = 2132017642;

    private string() {
    }
  }
}
