package com.soldevik.guestapp.database;

public final class R {
  private R() {
  }
}
