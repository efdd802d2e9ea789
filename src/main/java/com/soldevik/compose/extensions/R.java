package com.soldevik.compose.extensions;

public final class R {
  private R() {}
}
