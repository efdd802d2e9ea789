package com.soldevik.ui.html;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int html_text = 0x7f0a029a;
  }
}
