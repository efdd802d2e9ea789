package com.soldevik.thumbnails;

public final class R {
  private R() {}
}
