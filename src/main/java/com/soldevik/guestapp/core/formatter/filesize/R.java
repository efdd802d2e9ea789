package com.soldevik.guestapp.core.formatter.filesize;

public final class R {
  private R() {
  }
}
