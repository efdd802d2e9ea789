package com.soldevik.guestapp.features.home.myplace.details.amenities;

public final class R {
  private R() {}

  public static final class id {
    public static int layout_telephone_amenity = 0x7f0a02f6;

    public static int layout_toolbar = 0x7f0a02f7;

    public static int telephone_amenity = 0x7f0a04cc;

    public static int telephone_amenity_description = 0x7f0a04cd;

    public static int telephone_amenity_error_info_inline_message = 0x7f0a04ce;

    public static int telephone_amenity_share = 0x7f0a04cf;

    public static int telephone_info_group = 0x7f0a04d0;

    private id() {}
  }

  public static final class layout {
    public static int fragment_amenity_telephone = 0x7f0d003f;

    private layout() {}
  }

  public static final class string {
    public static int amenities_cooling_ac_system = 0x7f14001c;

    public static int amenities_cooling_floor_walls = 0x7f14001d;

    public static int amenities_cooling_installed_ac_units = 0x7f14001e;

    public static int amenities_cooling_portable_units = 0x7f14001f;

    public static int amenities_heating_central_heating = 0x7f140021;

    public static int amenities_heating_heated_floors_walls = 0x7f140022;

    public static int amenities_heating_heating_devices = 0x7f140023;

    public static int amenities_heating_installed_ac_units = 0x7f140024;

    public static int amenities_laundry_dryer = 0x7f140025;

    public static int amenities_laundry_dryer_location = 0x7f140026;

    public static int amenities_laundry_location_building = 0x7f140027;

    public static int amenities_laundry_location_floor = 0x7f140028;

    public static int amenities_laundry_location_unit = 0x7f140029;

    public static int amenities_laundry_price_not_specified = 0x7f14002a;

    public static int amenities_laundry_price_specified = 0x7f14002b;

    public static int amenities_laundry_washer = 0x7f14002c;

    public static int amenities_laundry_washer_and_dryer = 0x7f14002d;

    public static int amenities_laundry_washer_and_dryer_location = 0x7f14002e;

    public static int amenities_laundry_washer_location = 0x7f14002f;

    public static int amenities_list_title = 0x7f140030;

    public static int amenities_parking_access_automatic_plate_recognition = 0x7f140031;

    public static int amenities_parking_access_card = 0x7f140032;

    public static int amenities_parking_access_clicker = 0x7f140033;

    public static int amenities_parking_access_fob = 0x7f140034;

    public static int amenities_parking_access_hang_tag = 0x7f140035;

    public static int amenities_parking_access_key = 0x7f140036;

    public static int amenities_parking_access_not_available = 0x7f140037;

    public static int amenities_parking_access_pin_code = 0x7f140038;

    public static int amenities_parking_access_rfid = 0x7f140039;

    public static int amenities_parking_access_sticker = 0x7f14003a;

    public static int amenities_parking_access_transponder = 0x7f14003b;

    public static int amenities_parking_details_address_item_title = 0x7f14003c;

    public static int amenities_parking_details_entry_method_title = 0x7f14003d;

    public static int amenities_parking_details_open_in_maps_label = 0x7f14003e;

    public static int amenities_parking_details_pin_code_label = 0x7f14003f;

    public static int amenities_parking_details_sensitive_data_label = 0x7f140040;

    public static int amenities_parking_details_serial_number_label = 0x7f140041;

    public static int amenities_parking_details_spot_code_label = 0x7f140042;

    public static int amenities_parking_details_spot_guide_title = 0x7f140043;

    public static int amenities_parking_details_spot_info_title = 0x7f140044;

    public static int amenities_parking_details_title = 0x7f140045;

    public static int amenities_parking_details_video_guide_title = 0x7f140046;

    public static int amenities_parking_have_questions = 0x7f140047;

    public static int amenities_parking_item_booked_view_button = 0x7f140048;

    public static int amenities_parking_item_contact_us_subtitle = 0x7f140049;

    public static int amenities_parking_item_contact_us_title = 0x7f14004a;

    public static int amenities_parking_level_floor = 0x7f14004b;

    public static int amenities_parking_level_ground_level_covered = 0x7f14004c;

    public static int amenities_parking_level_ground_level_uncovered = 0x7f14004d;

    public static int amenities_parking_level_lift = 0x7f14004e;

    public static int amenities_parking_level_multi_level_covered = 0x7f14004f;

    public static int amenities_parking_level_underground = 0x7f140050;

    public static int amenities_parking_level_valet = 0x7f140051;

    public static int amenities_parking_location_inside = 0x7f140052;

    public static int amenities_parking_location_outside = 0x7f140053;

    public static int amenities_parking_missing_spot_item_description = 0x7f140054;

    public static int amenities_parking_missing_spot_item_parking_spot = 0x7f140055;

    public static int amenities_parking_need_a_spot = 0x7f140056;

    public static int amenities_parking_not_available_item_text = 0x7f140057;

    public static int amenities_parking_spot_list_title = 0x7f140058;

    public static int amenities_parking_spot_size_tandem = 0x7f140059;

    public static int amenities_parking_spot_size_us_compact_european_sizes = 0x7f14005a;

    public static int amenities_parking_spot_size_us_standard_large_sizes = 0x7f14005b;

    public static int amenities_parking_spot_size_us_standard_sizes = 0x7f14005c;

    public static int amenities_parking_suggested_spaces = 0x7f14005d;

    public static int amenities_parking_third_party_parking_details = 0x7f14005e;

    public static int amenities_parking_third_party_parking_email_address = 0x7f14005f;

    public static int amenities_parking_third_party_parking_open_in_maps = 0x7f140060;

    public static int amenities_parking_third_party_parking_parking_details = 0x7f140061;

    public static int amenities_parking_third_party_parking_phone_number = 0x7f140062;

    public static int amenities_parking_third_party_parking_website = 0x7f140063;

    public static int amenities_parking_title_invalid_id = 0x7f140064;

    public static int amenities_parking_title_with_id = 0x7f140065;

    public static int amenities_parking_your_parking_spots = 0x7f140066;

    public static int amenities_title_cooling = 0x7f140067;

    public static int amenities_title_heating = 0x7f140068;

    public static int amenities_title_hot_water = 0x7f140069;

    public static int amenities_title_parking = 0x7f14006a;

    public static int amenities_title_phone = 0x7f14006b;

    public static int amenities_title_tap_water = 0x7f14006c;

    public static int amenities_title_wifi = 0x7f14006d;

    public static int amenity_apartment_label_text = 0x7f14006e;

    public static int amenity_building_label_text = 0x7f14006f;

    public static int amenity_detail_title = 0x7f140070;

    public static int amenity_essential_label_text = 0x7f140071;

    public static int amenity_fragment_title = 0x7f140072;

    public static int amenity_need_help = 0x7f140073;

    public static int amenity_next_label_title = 0x7f140074;

    public static int amenity_not_available_label_text = 0x7f140075;

    public static int amenity_other_label_text = 0x7f140076;

    public static int telephone_amenity_description_text = 0x7f14083b;

    public static int telephone_amenity_error_text = 0x7f14083c;

    public static int telephone_amenity_share_button_text = 0x7f14083d;

    public static int wifi_copy_password_button_title = 0x7f14087c;

    public static int wifi_do_not_change_details_label = 0x7f14087d;

    public static int wifi_message_copied_to_clipboard = 0x7f14087e;

    public static int wifi_name_label = 0x7f14087f;

    public static int wifi_open_settings_button_title = 0x7f140880;

    public static int wifi_password_label = 0x7f140881;

    private string() {}
  }
}
