package com.soldevik.guestapp.features.myplace;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int layout_myplace = 2131362542;
  }

  public static final class plurals {
    private plurals() {}

    public static int my_place_address_floor_label = 2131886086;

    public static int my_place_shortcuts_floor = 2131886087;
  }

  public static final class string {
    private string() {}

    public static int my_place_address_apartment_label = 2132017935;

    public static int my_place_address_copied_to_clipboard = 2132017936;

    public static int my_place_address_copy_label = 2132017937;

    public static int my_place_address_deep_link = 2132017938;

    public static int my_place_address_deep_link_declaration = 2132017939;

    public static int my_place_address_open_in_maps_choose_title = 2132017940;

    public static int my_place_address_open_map_button_title = 2132017941;

    public static int my_place_address_screen_title = 2132017942;

    public static int my_place_address_tap_caption = 2132017943;

    public static int my_place_address_uber_button_title = 2132017944;

    public static int my_place_affiliates_e_sim_description = 2132017945;

    public static int my_place_affiliates_e_sim_title = 2132017946;

    public static int my_place_affiliates_exclusive_offers_description = 2132017947;

    public static int my_place_affiliates_exclusive_offers_title = 2132017948;

    public static int my_place_affiliates_title = 2132017949;

    public static int my_place_amenities_details_deep_link = 2132017950;

    public static int my_place_amenities_details_deep_link_declaration = 2132017951;

    public static int my_place_amenities_list_deep_link = 2132017952;

    public static int my_place_amenities_list_deep_link_declaration = 2132017953;

    public static int my_place_amenities_parking_spot_list_deep_link = 2132017954;

    public static int my_place_amenities_parking_spot_list_deep_link_declaration = 2132017955;

    public static int my_place_amenities_section_title = 2132017956;

    public static int my_place_amenities_section_view_all_title = 2132017957;

    public static int my_place_amenities_telephone_details_deep_link = 2132017958;

    public static int my_place_amenities_telephone_details_deep_link_declaration = 2132017959;

    public static int my_place_amenities_third_party_parking_details_dialog_deep_link = 2132017960;

    public static int my_place_amenities_third_party_parking_details_dialog_deep_link_declaration = 2132017961;

    public static int my_place_amenities_wifi_details_deep_link = 2132017962;

    public static int my_place_amenities_wifi_details_deep_link_declaration = 2132017963;

    public static int my_place_amenity_router_deep_link = 2132017964;

    public static int my_place_amenity_router_deep_link_declaration = 2132017965;

    public static int my_place_gallery_deep_link = 2132017966;

    public static int my_place_gallery_deep_link_declaration = 2132017967;

    public static int my_place_know_your_move_in_details_title = 2132017968;

    public static int my_place_know_your_place_contract_title = 2132017969;

    public static int my_place_know_your_place_defects_title = 2132017970;

    public static int my_place_know_your_place_garbage_title = 2132017971;

    public static int my_place_know_your_place_package_information_deep_link = 2132017972;

    public static int my_place_know_your_place_package_information_deep_link_declaration = 2132017973;

    public static int my_place_know_your_place_package_information_title = 2132017974;

    public static int my_place_know_your_place_property_details_deep_link = 2132017975;

    public static int my_place_know_your_place_property_details_deep_link_declaration = 2132017976;

    public static int my_place_know_your_place_rules_title = 2132017977;

    public static int my_place_know_your_place_title = 2132017978;

    public static int my_place_know_your_place_undefined_title = 2132017979;

    public static int my_place_manual_extension_widget_pending_extension_inline_message = 2132017980;

    public static int my_place_payment_info_paid_amount_label = 2132017981;

    public static int my_place_payment_info_payment_timeline_title = 2132017982;

    public static int my_place_payment_info_remaining_amount_label = 2132017983;

    public static int my_place_payment_info_title = 2132017984;

    public static int my_place_payment_timeline_deep_link = 2132017985;

    public static int my_place_payment_timeline_deep_link_declaration = 2132017986;

    public static int my_place_photo_gallery_title = 2132017987;

    public static int my_place_preview_photo_deep_link = 2132017988;

    public static int my_place_preview_photo_deep_link_declaration = 2132017989;

    public static int my_place_preview_photo_failed = 2132017990;

    public static int my_place_preview_photo_loading = 2132017991;

    public static int my_place_reservation_details_address_button = 2132017992;

    public static int my_place_reservation_details_address_title = 2132017993;

    public static int my_place_reservation_details_booking_code_title = 2132017994;

    public static int my_place_reservation_details_copied_to_clipboard = 2132017995;

    public static int my_place_reservation_details_move_in_button = 2132017996;

    public static int my_place_reservation_details_move_in_time = 2132017997;

    public static int my_place_reservation_details_move_in_title = 2132017998;

    public static int my_place_reservation_details_move_out_button = 2132017999;

    public static int my_place_reservation_details_move_out_time = 2132018000;

    public static int my_place_reservation_details_move_out_title = 2132018001;

    public static int my_place_reservation_details_pending_bank_transfer_inline_message = 2132018002;

    public static int my_place_reservation_details_pending_extension_inline_message = 2132018003;

    public static int my_place_reservation_details_title = 2132018004;

    public static int my_place_self_extension_widget_no_available_property_inline_message = 2132018005;

    public static int my_place_self_extension_widget_no_available_property_suffix_text = 2132018006;

    public static int my_place_shortcuts_apartment = 2132018007;

    public static int my_place_shortcuts_essential_stay_guide_description = 2132018008;

    public static int my_place_shortcuts_essential_stay_guide_title = 2132018009;

    public static int my_place_shortcuts_move_in_available_button = 2132018010;

    public static int my_place_shortcuts_move_in_available_description = 2132018011;

    public static int my_place_shortcuts_move_in_available_title = 2132018012;

    public static int my_place_shortcuts_move_in_future_description = 2132018013;

    public static int my_place_shortcuts_move_in_future_title = 2132018014;

    public static int my_place_shortcuts_move_in_tomorrow_title = 2132018015;

    public static int my_place_shortcuts_move_out_available_description = 2132018016;

    public static int my_place_shortcuts_move_out_button = 2132018017;

    public static int my_place_shortcuts_move_out_future_title = 2132018018;

    public static int my_place_shortcuts_move_out_not_available_description_days = 2132018019;

    public static int my_place_shortcuts_move_out_not_available_description_hours = 2132018020;

    public static int my_place_shortcuts_move_out_today_title = 2132018021;

    public static int my_place_shortcuts_move_out_tomorrow_title = 2132018022;

    public static int my_place_shortcuts_schedule_cleaning_description = 2132018023;

    public static int my_place_shortcuts_schedule_cleaning_title = 2132018024;

    public static int my_place_stay_guide_deep_link = 2132018025;

    public static int my_place_stay_guide_deep_link_declaration = 2132018026;

    public static int my_place_stay_guide_item_amenities_button = 2132018027;

    public static int my_place_stay_guide_item_amenities_description = 2132018028;

    public static int my_place_stay_guide_item_garbage_button = 2132018029;

    public static int my_place_stay_guide_item_garbage_description = 2132018030;

    public static int my_place_stay_guide_item_packages_button = 2132018031;

    public static int my_place_stay_guide_item_packages_description = 2132018032;

    public static int my_place_stay_guide_item_parking_button = 2132018033;

    public static int my_place_stay_guide_item_parking_description = 2132018034;

    public static int my_place_stay_guide_item_support_button = 2132018035;

    public static int my_place_stay_guide_item_support_description1 = 2132018036;

    public static int my_place_stay_guide_item_support_description2 = 2132018037;

    public static int my_place_stay_guide_item_wifi_button = 2132018038;

    public static int my_place_stay_guide_item_wifi_description = 2132018039;

    public static int my_place_title = 2132018040;

    public static int myplace_move_in_out_change_dates = 2132018041;

    public static int myplace_move_in_out_extension_dialog_body = 2132018042;

    public static int myplace_move_in_out_extension_dialog_cancel = 2132018043;

    public static int myplace_move_in_out_extension_dialog_confirm = 2132018044;

    public static int myplace_move_in_out_extension_dialog_title = 2132018045;

    public static int myplace_move_in_title = 2132018046;

    public static int myplace_move_out_instructions = 2132018047;

    public static int myplace_move_out_title = 2132018048;
  }
}
