package com.soldevik.guestapp.core.adapter;

public final class R {
  private R() {
  }
}
