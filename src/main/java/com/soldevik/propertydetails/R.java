package com.soldevik.propertydetails;

public final class R {
  private R() {}

  public static final class string {
    public static int package_information_detail_something_went_wrong = 2132018146;

    public static int package_information_detail_title = 2132018147;

    public static int package_information_retrieval_via = 2132018148;

    public static int package_information_type_amazon_hub = 2132018149;

    public static int package_information_type_dedicated_room = 2132018150;

    public static int package_information_type_door_delivery = 2132018151;

    public static int package_information_type_fetch = 2132018152;

    public static int package_information_type_front_desk = 2132018153;

    public static int package_information_type_hello_package = 2132018154;

    public static int package_information_type_left_in_lobby = 2132018155;

    public static int package_information_type_luxer_one = 2132018156;

    public static int package_information_type_package_concierge = 2132018157;

    public static int package_information_type_parcel_pending = 2132018158;

    private string() {}
  }
}
