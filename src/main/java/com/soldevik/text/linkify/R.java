package com.soldevik.text.linkify;

public final class R {
  private R() {}
}
