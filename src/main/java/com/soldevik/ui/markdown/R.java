package com.soldevik.ui.markdown;

public final class R {
  private R() {}
}
