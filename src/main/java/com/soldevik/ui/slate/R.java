package com.soldevik.ui.slate;

public final class R {
  private R() {}
}
