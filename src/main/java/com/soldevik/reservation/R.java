package com.soldevik.reservation;

public final class R {
  private R() {}

  public static final class id {
    public static int appbar_layout = 2131361942;

    public static int available_reservations_transition = 2131361953;

    public static int available_reservations_transition_end = 2131361954;

    public static int available_reservations_transition_start = 2131361955;

    public static int blank_slate_reservations_end = 2131361975;

    public static int blank_slate_reservations_start = 2131361976;

    public static int blank_slate_reservations_transition = 2131361977;

    public static int card_reservation = 2131362049;

    public static int collapsing_toolbar = 2131362090;

    public static int coordinator_layout = 2131362106;

    public static int image_empty_photo = 2131362473;

    public static int image_property = 2131362480;

    public static int layout_empty_photo = 2131362532;

    public static int list_reservations = 2131362580;

    public static int motion_layout = 2131362639;

    public static int progress_bar_photo_preview = 2131362849;

    public static int reservations_blank_slate_button = 2131362878;

    public static int reservations_blank_slate_container = 2131362879;

    public static int reservations_blank_slate_icon = 2131362880;

    public static int reservations_blank_slate_subtitle = 2131362881;

    public static int reservations_blank_slate_title = 2131362882;

    public static int reservations_ptr = 2131362883;

    public static int select_reservation_logout = 2131362929;

    public static int text_booking_reference = 2131363041;

    public static int text_empty_photo = 2131363045;

    public static int text_property_address = 2131363067;

    public static int text_property_checkin_out_info = 2131363068;

    public static int toolbar = 2131363097;

    private id() {}
  }

  public static final class layout {
    public static int activity_reservations = 2131558431;

    public static int layout_reservation_empty_photo = 2131558503;

    public static int list_item_reservation = 2131558544;

    private layout() {}
  }

  public static final class menu {
    public static int menu_select_reservation = 2131689473;

    private menu() {}
  }

  public static final class string {
    public static int reservation_booking_reference = 2132018414;

    public static int reservation_empty_photo_title = 2132018417;

    public static int reservations_blank_slate_button_text = 2132018418;

    public static int reservations_blank_slate_subtitle_text = 2132018419;

    public static int reservations_blank_slate_title_text = 2132018420;

    public static int reservations_cancelled_reservation_dialog = 2132018421;

    public static int reservations_log_out_description = 2132018422;

    public static int reservations_subtitle = 2132018423;

    public static int reservations_title = 2132018424;

    private string() {}
  }

  public static final class xml {
    public static int scene_reservations_list = 2132213768;

    private xml() {}
  }
}
