package com.soldevik.movein;

public final class R {
    private R() {
    }

    public static final class dimen {

        public static int datetime_slot_picker_height = 2131165282;
        public static int datetime_slot_picker_row_height = 2131165283;

        private dimen() { }
    }

    public static final class drawable {

        public static int bg_datetime_row_selection = 2131230866;
        public static int sh_timeslot_picker_shadow_down = 2131231394;
        public static int sh_timeslot_picker_shadow_up = 2131231395;

        private drawable() { }
    }

    public static final class id {

        public static int button_call = 2131362003;
        public static int button_edit_move_in_datetime = 2131362006;
        public static int button_open_address_details = 2131362009;
        public static int button_top_barrier = 2131362025;
        public static int content_group = 2131362101;
        public static int dateslot_picker = 2131362130;
        public static int datetime_change_error_notice = 2131362131;
        public static int datetime_change_notice = 2131362132;
        public static int datetime_picker_shadow_down = 2131362133;
        public static int datetime_picker_shadow_up = 2131362134;
        public static int datetime_slot_picker_timezone = 2131362135;
        public static int datetime_slot_picker_title = 2131362136;
        public static int datetime_submit = 2131362137;
        public static int datetime_submit_loader = 2131362138;
        public static int datetime_submit_loader_description = 2131362139;
        public static int floor_separator = 2131362305;
        public static int fragment_move_in_bg_assocciate_layout = 2131362335;
        public static int fragment_move_in_details_layout = 2131362337;
        public static int fragment_move_in_generic_instructions_layout = 2131362341;
        public static int fragment_move_in_location_layout = 2131362343;
        public static int fragment_move_in_lockbox_instructions_layout = 2131362344;
        public static int fragment_move_in_photos_layout = 2131362345;
        public static int fragment_move_in_timeslot_picker_layout = 2131362346;
        public static int fragment_move_in_videos_layout = 2131362347;
        public static int image_agent = 2131362467;
        public static int image_map = 2131362476;
        public static int image_phone = 2131362477;
        public static int image_top_barrier = 2131362481;
        public static int label_apartment = 2131362508;
        public static int label_floor = 2131362512;
        public static int label_last_minute_change_subtitle = 2131362514;
        public static int label_last_minute_change_title = 2131362515;
        public static int label_lock_box_code = 2131362517;
        public static int label_lock_box_security_message = 2131362518;
        public static int label_lock_box_title = 2131362519;
        public static int layout_agent_info = 2131362526;
        public static int layout_last_minute_change = 2131362537;
        public static int layout_lock_box_details = 2131362538;
        public static int layout_move_in_details_toolbar = 2131362540;
        public static int layout_move_in_edit = 2131362541;
        public static int list_move_in_details = 2131362577;
        public static int list_photos = 2131362579;
        public static int loading_group = 2131362585;
        public static int move_in_details_divider = 2131362641;
        public static int move_in_details_titles = 2131362642;
        public static int slot_bottom_space = 2131362954;
        public static int slot_title = 2131362955;
        public static int slot_top_space = 2131362956;
        public static int text_address = 2131363036;
        public static int text_agent_name = 2131363037;
        public static int text_agent_title = 2131363038;
        public static int text_apartment = 2131363040;
        public static int text_floor = 2131363049;
        public static int text_instructions = 2131363062;
        public static int text_instructions_title = 2131363063;
        public static int text_move_in_datetime = 2131363065;
        public static int text_move_in_timezone = 2131363066;
        public static int timeslot_picker = 2131363080;
        public static int timeslot_picker_row_selector = 2131363081;
        public static int video_section = 2131363139;

        private id() { }
    }

    public static final class layout {

        public static int fragment_move_in_date_time_slot_picker = 2131558467;
        public static int fragment_move_in_details = 2131558468;
        public static int item_move_in_bg_assocciate = 2131558484;
        public static int item_move_in_edit = 2131558485;
        public static int item_move_in_generic_instructions = 2131558486;
        public static int item_move_in_location = 2131558487;
        public static int item_move_in_lockbox_instructions = 2131558488;
        public static int item_move_in_photos = 2131558489;
        public static int item_move_in_videos = 2131558490;
        public static int item_slot_generic = 2131558493;

        private layout() { }
    }

    public static final class string {

        public static int datetime_slot_change_notice = 2132017452;
        public static int datetime_slot_picker_title = 2132017453;
        public static int datetime_slot_submit_button = 2132017454;
        public static int datetime_slot_submit_error_check_in_methods_not_found = 2132017455;
        public static int datetime_slot_submit_error_entry_date_update_not_allowed_at_current_state = 2132017456;
        public static int datetime_slot_submit_error_entry_date_update_not_allowed_on_the_day_of_check_in = 2132017457;
        public static int datetime_slot_submit_error_invalid_check_in_entry_date = 2132017458;
        public static int datetime_slot_submit_error_invalid_check_in_status = 2132017459;
        public static int datetime_slot_submit_error_service_unavailable = 2132017460;
        public static int datetime_slot_submit_error_unknown = 2132017461;
        public static int datetime_slot_submit_loading = 2132017462;
        public static int datetime_slot_submit_successfully = 2132017463;
        public static int move_in_address_title = 2132017794;
        public static int move_in_apartment_instructions_title = 2132017795;
        public static int move_in_bg_associate_title = 2132017796;
        public static int move_in_building_instructions_title = 2132017797;
        public static int move_in_call_button_title = 2132017798;
        public static int move_in_details_apartment_label = 2132017799;
        public static int move_in_details_deep_link = 2132017800;
        public static int move_in_details_deep_link_declaration = 2132017801;
        public static int move_in_details_edit_button_title = 2132017802;
        public static int move_in_details_floor_label = 2132017803;
        public static int move_in_details_help_label = 2132017804;
        public static int move_in_details_last_minute_change_subtitle = 2132017805;
        public static int move_in_details_last_minute_change_title = 2132017806;
        public static int move_in_details_toolbar_title = 2132017807;
        public static int move_in_form_deep_link = 2132017852;
        public static int move_in_form_deep_link_declaration = 2132017853;
        public static int move_in_get_directions_button_label = 2132017854;
        public static int move_in_instructions_body = 2132017855;
        public static int move_in_instructions_title = 2132017856;
        public static int move_in_lock_box_blueground_key_partner_label_title = 2132017857;
        public static int move_in_lock_box_code_label = 2132017858;
        public static int move_in_lock_box_security_message_label = 2132017859;
        public static int move_in_open_address_details_button_label = 2132017860;
        public static int move_in_share_address_button_label = 2132017862;
        public static int move_in_share_address_title = 2132017863;
        public static int move_in_share_photos_label = 2132017864;
        public static int move_in_share_videos_label = 2132017865;
        public static int move_in_time_with_no_range = 2132017866;
        public static int move_in_time_with_open_range = 2132017867;
        public static int move_in_time_with_range = 2132017868;
        public static int move_in_video_load_error_snackbar_action = 2132017869;
        public static int move_in_video_load_error_snackbar_text = 2132017870;
        public static int movein_help_item_call_us = 2132017871;
        public static int movein_help_item_send_message = 2132017872;

        private string() { }
    }
}
