package com.soldevik.inbox;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int background_rating_bar = 0x7f08008f;

        private drawable() {
        }
    }

    public static final class id {

        public static int button_inbox_item_action = 0x7f0a00d8;
        public static int button_rating_0 = 0x7f0a00dc;
        public static int button_rating_1 = 0x7f0a00dd;
        public static int button_rating_10 = 0x7f0a00de;
        public static int button_rating_2 = 0x7f0a00df;
        public static int button_rating_3 = 0x7f0a00e0;
        public static int button_rating_4 = 0x7f0a00e1;
        public static int button_rating_5 = 0x7f0a00e2;
        public static int button_rating_6 = 0x7f0a00e3;
        public static int button_rating_7 = 0x7f0a00e4;
        public static int button_rating_8 = 0x7f0a00e5;
        public static int button_rating_9 = 0x7f0a00e6;
        public static int chip_group_rating = 0x7f0a0111;
        public static int chip_rating_0 = 0x7f0a0112;
        public static int chip_rating_1 = 0x7f0a0113;
        public static int chip_rating_10 = 0x7f0a0114;
        public static int chip_rating_2 = 0x7f0a0115;
        public static int chip_rating_3 = 0x7f0a0116;
        public static int chip_rating_4 = 0x7f0a0117;
        public static int chip_rating_5 = 0x7f0a0118;
        public static int chip_rating_6 = 0x7f0a0119;
        public static int chip_rating_7 = 0x7f0a011a;
        public static int chip_rating_8 = 0x7f0a011b;
        public static int chip_rating_9 = 0x7f0a011c;
        public static int divider = 0x7f0a0180;
        public static int feedback_already_submitted_view = 0x7f0a01f1;
        public static int fragment_inbox_item_details = 0x7f0a0215;
        public static int fragment_move_in_feedback_comment = 0x7f0a0222;
        public static int fragment_move_in_feedback_rating = 0x7f0a0223;
        public static int fragment_move_in_feedback_submitted = 0x7f0a0224;
        public static int fragment_overall_feedback_categories = 0x7f0a0231;
        public static int fragment_overall_feedback_rating = 0x7f0a0232;
        public static int fragment_overall_feedback_success = 0x7f0a0233;
        public static int high_rating = 0x7f0a028e;
        public static int horizontal_scrolling_aligned_left_state = 0x7f0a0297;
        public static int horizontal_scrolling_aligned_right_state = 0x7f0a0298;
        public static int horizontal_scrolling_container = 0x7f0a0299;
        public static int inbox_item_content_loader = 0x7f0a02b3;
        public static int inbox_item_root = 0x7f0a02b4;
        public static int label_comments = 0x7f0a02cd;
        public static int layout_button_container = 0x7f0a02e1;
        public static int layout_comments = 0x7f0a02e2;
        public static int layout_feedback = 0x7f0a02e5;
        public static int layout_feedback_inbox_item = 0x7f0a02e6;
        public static int layout_inbox_toolbar = 0x7f0a02e8;
        public static int layout_nps = 0x7f0a02ef;
        public static int layout_nps_inbox_item = 0x7f0a02f0;
        public static int layout_rating = 0x7f0a02f4;
        public static int layout_rating_inbox_item = 0x7f0a02f5;
        public static int list_options = 0x7f0a0312;
        public static int low_rating = 0x7f0a0322;
        public static int navigation_inbox_module = 0x7f0a0382;
        public static int no_rating = 0x7f0a0391;
        public static int nps_rating_layout = 0x7f0a039a;
        public static int progress_bar_button = 0x7f0a041d;
        public static int rating_bar = 0x7f0a0430;
        public static int rating_bar_container = 0x7f0a0431;
        public static int rating_bar_outline_ending_anchor = 0x7f0a0432;
        public static int rating_bar_outline_starting_anchor = 0x7f0a0433;
        public static int scrolling_container = 0x7f0a0462;
        public static int text_comments = 0x7f0a04e3;
        public static int text_inbox_item_body = 0x7f0a04ea;
        public static int text_inbox_item_date = 0x7f0a04eb;
        public static int text_inbox_item_time = 0x7f0a04ec;
        public static int text_inbox_item_time_separator = 0x7f0a04ed;
        public static int text_inbox_item_title = 0x7f0a04ee;
        public static int vertical_scrolling_container = 0x7f0a053d;

        private id() {
        }
    }

    public static final class layout {

        public static int fragment_feedback = 0x7f0d0041;
        public static int fragment_inbox_item_details = 0x7f0d0042;
        public static int fragment_nps = 0x7f0d0045;
        public static int fragment_rating_inbox_item = 0x7f0d004a;
        public static int layout_already_submitted_feedback = 0x7f0d005f;

        private layout() {
        }
    }

    public static final class navigation {

        public static int navigation_inbox_module = 0x7f110009;

        private navigation() {
        }
    }

    public static final class plurals {

        public static int number_of_unread_messages = 0x7f120008;

        private plurals() {
        }
    }

    public static final class string {

        public static int already_submitted_feedback_text = 0x7f14001b;
        public static int feedback_comments_hint = 0x7f140188;
        public static int feedback_comments_label = 0x7f140189;
        public static int feedback_error_on_submit = 0x7f14018a;
        public static int feedback_is_submitted = 0x7f14018b;
        public static int feedback_leave_feedback_button_title = 0x7f14018c;
        public static int inbox_empty_message_description = 0x7f1401b8;
        public static int inbox_empty_message_title = 0x7f1401b9;
        public static int inbox_item_cleaning_feedback = 0x7f1401bb;
        public static int inbox_item_cleaning_payment_failed = 0x7f1401bc;
        public static int inbox_item_cleaning_promotion = 0x7f1401bd;
        public static int inbox_item_details_title = 0x7f1401be;
        public static int inbox_item_middle_stay = 0x7f1401bf;
        public static int inbox_item_move_out_feedback = 0x7f1401c0;
        public static int inbox_item_move_out_instructions = 0x7f1401c1;
        public static int inbox_item_overall_feedback = 0x7f1401c2;
        public static int inbox_item_property_undefined = 0x7f1401c3;
        public static int inbox_item_property_viewing = 0x7f1401c4;
        public static int inbox_item_router_deep_link = 0x7f1401c5;
        public static int inbox_item_router_deep_link_declaration = 0x7f1401c6;
        public static int inbox_item_router_error_button = 0x7f1401c7;
        public static int inbox_item_router_error_description = 0x7f1401c8;
        public static int inbox_item_router_error_title = 0x7f1401c9;
        public static int inbox_item_router_loading_title = 0x7f1401ca;
        public static int inbox_item_stay_extension = 0x7f1401cb;
        public static int inbox_item_things_to_know_title = 0x7f1401cc;
        public static int inbox_item_things_to_know_unsupported_link_feedback = 0x7f1401cd;
        public static int inbox_item_type_move_in = 0x7f1401ce;
        public static int inbox_item_type_move_in_feedback = 0x7f1401cf;
        public static int inbox_item_type_move_in_instructions = 0x7f1401d0;
        public static int inbox_item_type_request = 0x7f1401d1;
        public static int inbox_item_type_welcome = 0x7f1401d2;
        public static int inbox_item_welcome_info_unsupported_link_message = 0x7f1401d3;
        public static int inbox_leave_feedback_indicative_caption = 0x7f1401d4;
        public static int inbox_list_failed_to_send_action = 0x7f1401d5;
        public static int inbox_loading_message = 0x7f1401d6;
        public static int inbox_notifications = 0x7f1401d7;
        public static int inbox_support_blank_slate_description = 0x7f1401d8;
        public static int inbox_support_blank_slate_title = 0x7f1401d9;
        public static int move_in_empty_text = 0x7f140290;
        public static int move_in_feedback_already_submitted = 0x7f140291;
        public static int move_in_feedback_already_submitted_comments = 0x7f140292;
        public static int move_in_feedback_button_submit = 0x7f140293;
        public static int move_in_feedback_button_submit_again = 0x7f140294;
        public static int move_in_feedback_comment_deep_link = 0x7f140295;
        public static int move_in_feedback_comment_deep_link_declaration = 0x7f140296;
        public static int move_in_feedback_comment_hint_optional = 0x7f140297;
        public static int move_in_feedback_comment_hint_required = 0x7f140298;
        public static int move_in_feedback_continue = 0x7f140299;
        public static int move_in_feedback_failed_to_submit = 0x7f14029b;
        public static int move_in_feedback_loading_error = 0x7f14029c;
        public static int move_in_feedback_rating_1_description = 0x7f14029d;
        public static int move_in_feedback_rating_1_tag_title = 0x7f14029e;
        public static int move_in_feedback_rating_2_description = 0x7f14029f;
        public static int move_in_feedback_rating_2_tag_title = 0x7f1402a0;
        public static int move_in_feedback_rating_3_description = 0x7f1402a1;
        public static int move_in_feedback_rating_3_tag_title = 0x7f1402a2;
        public static int move_in_feedback_rating_4_description = 0x7f1402a3;
        public static int move_in_feedback_rating_4_tag_title = 0x7f1402a4;
        public static int move_in_feedback_rating_5_description = 0x7f1402a5;
        public static int move_in_feedback_rating_5_tag_title = 0x7f1402a6;
        public static int move_in_feedback_rating_deep_link = 0x7f1402a7;
        public static int move_in_feedback_rating_deep_link_declaration = 0x7f1402a8;
        public static int move_in_feedback_submitted_close_button_label = 0x7f1402a9;
        public static int move_in_feedback_submitted_deep_link = 0x7f1402aa;
        public static int move_in_feedback_submitted_deep_link_declaration = 0x7f1402ab;
        public static int move_in_feedback_submitted_title = 0x7f1402ac;
        public static int move_in_feedback_tag_amazing_apartment = 0x7f1402ad;
        public static int move_in_feedback_tag_cleaning_issues = 0x7f1402ae;
        public static int move_in_feedback_tag_easy_to_follow_instructions = 0x7f1402af;
        public static int move_in_feedback_tag_great_communication = 0x7f1402b0;
        public static int move_in_feedback_tag_home_entry_issues = 0x7f1402b1;
        public static int move_in_feedback_tag_home_maintenance_issues = 0x7f1402b2;
        public static int move_in_feedback_tag_internet_tv_issues = 0x7f1402b3;
        public static int move_in_feedback_tag_missing_items = 0x7f1402b4;
        public static int move_in_feedback_tag_parking = 0x7f1402b5;
        public static int move_in_feedback_tag_poor_communication = 0x7f1402b6;
        public static int move_in_feedback_tag_something_else = 0x7f1402b7;
        public static int move_in_feedback_tag_superb_overall_experience = 0x7f1402b8;
        public static int move_in_feedback_tag_very_clean = 0x7f1402b9;
        public static int move_in_feedback_tag_wrong_or_missing_instructions = 0x7f1402ba;
        public static int move_in_feedback_top_title = 0x7f1402bb;
        public static int nps_comments_hint = 0x7f14038c;
        public static int nps_feedback_error_on_submit = 0x7f14038e;
        public static int nps_feedback_is_submitted = 0x7f14038f;
        public static int nps_leave_feedback_button_title = 0x7f140390;
        public static int nps_not_likely_label = 0x7f140391;
        public static int nps_rating_0 = 0x7f140392;
        public static int nps_rating_1 = 0x7f140393;
        public static int nps_rating_10 = 0x7f140394;
        public static int nps_rating_2 = 0x7f140395;
        public static int nps_rating_3 = 0x7f140396;
        public static int nps_rating_4 = 0x7f140397;
        public static int nps_rating_5 = 0x7f140398;
        public static int nps_rating_6 = 0x7f140399;
        public static int nps_rating_7 = 0x7f14039a;
        public static int nps_rating_8 = 0x7f14039b;
        public static int nps_rating_9 = 0x7f14039c;
        public static int nps_very_likely_label = 0x7f14039d;
        public static int overall_feedback_ability_resolve_needs_subcategory = 0x7f14039e;
        public static int overall_feedback_accuracy_information_subcategory = 0x7f14039f;
        public static int overall_feedback_all_about_your_stay_title = 0x7f1403a0;
        public static int overall_feedback_already_submitted = 0x7f1403a1;
        public static int overall_feedback_already_submitted_comment_section_title = 0x7f1403a2;
        public static int overall_feedback_apartment_condition_subcategory = 0x7f1403a3;
        public static int overall_feedback_apartment_quality_category_message = 0x7f1403a4;
        public static int overall_feedback_apartment_quality_category_title = 0x7f1403a5;
        public static int overall_feedback_app_improvements_title = 0x7f1403a6;
        public static int overall_feedback_building_information_subcategory = 0x7f1403a7;
        public static int overall_feedback_categories_deep_link = 0x7f1403a8;
        public static int overall_feedback_categories_deep_link_declaration = 0x7f1403a9;
        public static int overall_feedback_cleanliness_subcategory = 0x7f1403aa;
        public static int overall_feedback_clear_instructions_subcategory = 0x7f1403ab;
        public static int overall_feedback_comfortable_subcategory = 0x7f1403ac;
        public static int overall_feedback_communication_with_bg_category_message = 0x7f1403ad;
        public static int overall_feedback_communication_with_bg_category_title = 0x7f1403ae;
        public static int overall_feedback_continue_button = 0x7f1403af;
        public static int overall_feedback_continue_button_title = 0x7f1403b0;
        public static int overall_feedback_empty_text = 0x7f1403b2;
        public static int overall_feedback_furnishings_decor_subcategory = 0x7f1403b3;
        public static int overall_feedback_great_view_subcategory = 0x7f1403b4;
        public static int overall_feedback_help_text = 0x7f141b30;
        public static int overall_feedback_improvements_title = 0x7f1403b5;
        public static int overall_feedback_kindness_empathy_subcategory = 0x7f1403b6;
        public static int overall_feedback_landing_answered_questions = 0x7f141b31;
        public static int overall_feedback_landing_rating_1_title = 0x7f1403b7;
        public static int overall_feedback_landing_rating_2_title = 0x7f1403b8;
        public static int overall_feedback_landing_rating_3_title = 0x7f1403b9;
        public static int overall_feedback_landing_rating_4_title = 0x7f1403ba;
        public static int overall_feedback_landing_rating_5_title = 0x7f1403bb;
        public static int overall_feedback_landing_title = 0x7f1403bc;
        public static int overall_feedback_loading_error = 0x7f1403bd;
        public static int overall_feedback_location_category_message = 0x7f1403be;
        public static int overall_feedback_location_category_title = 0x7f1403bf;
        public static int overall_feedback_lots_to_do_subcategory = 0x7f1403c0;
        public static int overall_feedback_network_error = 0x7f1403c1;
        public static int overall_feedback_noisy_subcategory = 0x7f1403c2;
        public static int overall_feedback_not_much_to_do_subcategory = 0x7f1403c3;
        public static int overall_feedback_not_safe_subcategory = 0x7f1403c4;
        public static int overall_feedback_other_category_title = 0x7f1403c5;
        public static int overall_feedback_other_comment_label = 0x7f1403c6;
        public static int overall_feedback_other_subcategory = 0x7f1403c7;
        public static int overall_feedback_parking_subcategory = 0x7f1403c8;
        public static int overall_feedback_please_select = 0x7f1403c9;
        public static int overall_feedback_professionalism_subcategory = 0x7f1403ca;
        public static int overall_feedback_question_optional = 0x7f1403cb;
        public static int overall_feedback_question_title = 0x7f1403cc;
        public static int overall_feedback_quiet_subcategory = 0x7f1403cd;
        public static int overall_feedback_rating_1_description = 0x7f1403ce;
        public static int overall_feedback_rating_2_description = 0x7f1403cf;
        public static int overall_feedback_rating_3_description = 0x7f1403d0;
        public static int overall_feedback_rating_4_description = 0x7f1403d1;
        public static int overall_feedback_rating_5_description = 0x7f1403d2;
        public static int overall_feedback_rating_deep_link = 0x7f1403d3;
        public static int overall_feedback_rating_deep_link_declaration = 0x7f1403d4;
        public static int overall_feedback_response_time_subcategory = 0x7f1403d5;
        public static int overall_feedback_skip_action_label = 0x7f1403d6;
        public static int overall_feedback_submission_error = 0x7f1403d7;
        public static int overall_feedback_submit_button_title = 0x7f1403d8;
        public static int overall_feedback_success_close_button = 0x7f1403d9;
        public static int overall_feedback_success_deep_link = 0x7f1403da;
        public static int overall_feedback_success_deep_link_declaration = 0x7f1403db;
        public static int overall_feedback_success_description = 0x7f1403dc;
        public static int overall_feedback_transportation_subcategory = 0x7f1403dd;
        public static int overall_feedback_utilities_tv_wifi_subcategory = 0x7f1403de;
        public static int overall_feedback_value_subcategory = 0x7f1403df;
        public static int overall_feedback_very_clean_subcategory = 0x7f1403e0;
        public static int overall_feedback_very_responsive_subcategory = 0x7f1403e1;
        public static int push_notification_move_in_feedback_submission_failure_body = 0x7f1404d2;
        public static int push_notification_move_in_feedback_submission_failure_title = 0x7f1404d3;
        public static int rating_comments_hint = 0x7f1404d9;
        public static int rating_feedback_error_on_submit = 0x7f1404da;
        public static int rating_feedback_is_submitted = 0x7f1404db;
        public static int rating_leave_feedback_button_title = 0x7f1404dc;
        public static int request_type_label_air_condition = 0x7f1404dd;
        public static int request_type_label_alarm = 0x7f1404de;
        public static int request_type_label_cleaning_quality = 0x7f1404df;
        public static int request_type_label_cleaning_services = 0x7f1404e0;
        public static int request_type_label_electricity = 0x7f1404e1;
        public static int request_type_label_furniture_equipment = 0x7f1404e2;
        public static int request_type_label_furniture_property_equipment = 0x7f1404e3;
        public static int request_type_label_heating = 0x7f1404e4;
        public static int request_type_label_home_textiles = 0x7f1404e5;
        public static int request_type_label_hot_water = 0x7f1404e6;
        public static int request_type_label_internet_wifi_tv = 0x7f1404e7;
        public static int request_type_label_keys = 0x7f1404e8;
        public static int request_type_label_other_issues = 0x7f1404e9;
        public static int request_type_label_parking = 0x7f1404ea;
        public static int request_type_label_pest_control = 0x7f1404eb;
        public static int request_type_label_structural = 0x7f1404ec;
        public static int request_type_label_water_plumbing = 0x7f1404ed;
        public static int security_deposit_instructions_button = 0x7f140532;
        public static int security_deposit_instructions_title = 0x7f140533;

        private string() {
        }
    }

    public static final class xml {

        public static int scene_nps = 0x7f170007;

        private xml() {
        }
    }
}
