package com.soldevik.core.ui.rangecalendar;

public final class R {
  private R() {
  }
}
