package com.soldevik.formatter.timeline;

public final class R {

  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int timeline_days_label = 0x7f140e00;
    public static int timeline_hours_label = 0x7f140e01;
    public static int timeline_minutes_label = 0x7f140e02;
    public static int timeline_months_label = 0x7f140e03;
    public static int timeline_now_label = 0x7f140e04;
    public static int timeline_weeks_label = 0x7f140e05;
    public static int timeline_years_label = 0x7f140e06;
  }
}
