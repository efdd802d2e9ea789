package com.soldevik.support;

public final class R {
  private R() {
  }

  public static final class id {
    public static int fragment_support_manage_task = 2131362409;

    private id() {
    }
  }

  public static final class string {
    public static int cleaning_list_before_moveout_banner = 2132017344;

    public static int cleaning_list_body_adhoc_for = 2132017345;

    public static int cleaning_list_body_biweekly = 2132017346;

    public static int cleaning_list_body_biweekly_multiple_days = 2132017347;

    public static int cleaning_list_body_biweekly_single_day = 2132017348;

    public static int cleaning_list_body_everyday = 2132017349;

    public static int cleaning_list_body_processing = 2132017350;

    public static int cleaning_list_body_weekly = 2132017351;

    public static int cleaning_list_body_weekly_multiple_days = 2132017352;

    public static int cleaning_list_body_weekly_single_day = 2132017353;

    public static int cleaning_list_cancelled_group_title = 2132017354;

    public static int cleaning_list_completed_group_title = 2132017355;

    public static int cleaning_list_deep_link_declaration = 2132017356;

    public static int cleaning_list_deep_link_with_newItemId = 2132017357;

    public static int cleaning_list_deep_link_without_newItemId = 2132017358;

    public static int cleaning_list_item_button_retry = 2132017359;

    public static int cleaning_list_item_status_failed_to_crated = 2132017360;

    public static int cleaning_list_item_title = 2132017361;

    public static int cleaning_list_paid_request_created = 2132017362;

    public static int cleaning_list_request_created = 2132017363;

    public static int cleaning_list_scheduled_group_title = 2132017364;

    public static int cleaning_list_slate_button = 2132017365;

    public static int cleaning_list_slate_description = 2132017366;

    public static int cleaning_list_start_new = 2132017367;

    public static int cleaning_list_title = 2132017368;

    public static int cleaning_list_unwelcome_banner = 2132017369;

    public static int cleaning_periodical_frequency_biweekly = 2132017370;

    public static int cleaning_periodical_frequency_weekly = 2132017371;

    public static int cleaning_prices_add_on = 2132017388;

    public static int cleaning_prices_free = 2132017389;

    public static int cleaning_prices_included = 2132017390;

    public static int cleaning_prices_price_session = 2132017391;

    public static int cleaning_prices_title = 2132017392;

    public static int cleaning_services_cleaning_description = 2132017394;

    public static int cleaning_services_ironing_short_description = 2132017395;

    public static int cleaning_services_laundry_short_description = 2132017396;

    public static int cleaning_services_linen_towel_short_description = 2132017397;

    public static int cleaning_services_title = 2132017398;

    public static int confirm_cleaning_add_message_item_hint = 2132017421;

    public static int confirm_cleaning_add_message_item_label = 2132017422;

    public static int confirm_cleaning_add_message_title = 2132017423;

    public static int confirm_cleaning_cancellation_policy_text = 2132017424;

    public static int confirm_cleaning_cancellation_policy_timeframe = 2132017425;

    public static int confirm_cleaning_cancellation_policy_title = 2132017426;

    public static int confirm_cleaning_days_every_day = 2132017427;

    public static int confirm_cleaning_days_on_days = 2132017428;

    public static int confirm_cleaning_error_button = 2132017429;

    public static int confirm_cleaning_error_message = 2132017430;

    public static int confirm_cleaning_loading_submitting_request = 2132017431;

    public static int confirm_cleaning_request_details_excluded_bank_holidays = 2132017432;

    public static int confirm_cleaning_request_details_free = 2132017433;

    public static int confirm_cleaning_request_details_invoice_info = 2132017434;

    public static int confirm_cleaning_request_details_perice_per_session = 2132017435;

    public static int confirm_cleaning_request_details_sessions = 2132017436;

    public static int confirm_cleaning_request_details_title = 2132017437;

    public static int confirm_cleaning_request_details_total = 2132017438;

    public static int confirm_cleaning_submit_error_message = 2132017439;

    public static int confirm_cleaning_submit_request_button = 2132017440;

    public static int confirm_cleaning_summary_add_on_services = 2132017441;

    public static int confirm_cleaning_summary_ends = 2132017442;

    public static int confirm_cleaning_summary_frequency = 2132017443;

    public static int confirm_cleaning_summary_starts_on = 2132017444;

    public static int confirm_cleaning_summary_when = 2132017445;

    public static int confirm_cleaning_title = 2132017446;

    public static int confirm_cleaning_view_all = 2132017447;

    public static int schedule_cleaning_add_on_services_cleaning_description = 2132018425;

    public static int schedule_cleaning_add_on_services_cleaning_title = 2132018426;

    public static int schedule_cleaning_add_on_services_cleaning_title_lowercase = 2132018427;

    public static int schedule_cleaning_add_on_services_description = 2132018428;

    public static int schedule_cleaning_add_on_services_ironing_description = 2132018429;

    public static int schedule_cleaning_add_on_services_ironing_title = 2132018430;

    public static int schedule_cleaning_add_on_services_ironing_title_lowercase = 2132018431;

    public static int schedule_cleaning_add_on_services_laundry_description = 2132018432;

    public static int schedule_cleaning_add_on_services_laundry_title = 2132018433;

    public static int schedule_cleaning_add_on_services_laundry_title_lowercase = 2132018434;

    public static int schedule_cleaning_add_on_services_linen_towel_description = 2132018435;

    public static int schedule_cleaning_add_on_services_linen_towel_title = 2132018436;

    public static int schedule_cleaning_add_on_services_linen_towel_title_lowercase = 2132018437;

    public static int schedule_cleaning_add_on_services_none = 2132018438;

    public static int schedule_cleaning_add_on_services_price_free = 2132018439;

    public static int schedule_cleaning_add_on_services_price_per_session = 2132018440;

    public static int schedule_cleaning_add_on_services_read_more = 2132018441;

    public static int schedule_cleaning_add_on_services_title = 2132018442;

    public static int schedule_cleaning_calendar_days_label = 2132018443;

    public static int schedule_cleaning_calendar_frequency = 2132018444;

    public static int schedule_cleaning_calendar_title_collapsed = 2132018445;

    public static int schedule_cleaning_calendar_title_expanded = 2132018446;

    public static int schedule_cleaning_cancel_dialog_body = 2132018447;

    public static int schedule_cleaning_cancel_dialog_confirm = 2132018448;

    public static int schedule_cleaning_cancel_dialog_dismiss = 2132018449;

    public static int schedule_cleaning_cancel_dialog_title = 2132018450;

    public static int schedule_cleaning_cleaning_rules_crew_garbage = 2132018451;

    public static int schedule_cleaning_cleaning_rules_crew_paragraph1 = 2132018452;

    public static int schedule_cleaning_cleaning_rules_crew_paragraph1_timeslot = 2132018453;

    public static int schedule_cleaning_cleaning_rules_crew_paragraph2 = 2132018454;

    public static int schedule_cleaning_cleaning_rules_crew_pets = 2132018455;

    public static int schedule_cleaning_cleaning_rules_manage_task_cancellation = 2132018456;

    public static int schedule_cleaning_cleaning_rules_manage_task_cancellation_timeframe = 2132018457;

    public static int schedule_cleaning_cleaning_rules_manage_task_edit = 2132018458;

    public static int schedule_cleaning_cleaning_rules_manage_your_cleaning = 2132018459;

    public static int schedule_cleaning_cleaning_rules_title = 2132018460;

    public static int schedule_cleaning_deep_link = 2132018461;

    public static int schedule_cleaning_deep_link_declaration = 2132018462;

    public static int schedule_cleaning_footer_next_button = 2132018463;

    public static int schedule_cleaning_footer_next_confirm = 2132018464;

    public static int schedule_cleaning_footer_see_prices = 2132018465;

    public static int schedule_cleaning_footer_session = 2132018466;

    public static int schedule_cleaning_frequency_biweekly = 2132018467;

    public static int schedule_cleaning_frequency_single = 2132018468;

    public static int schedule_cleaning_frequency_weekly = 2132018469;

    public static int schedule_cleaning_rules_deep_link = 2132018470;

    public static int schedule_cleaning_rules_deep_link_declaration = 2132018471;

    public static int schedule_cleaning_selected_bank_holiday_error = 2132018472;

    public static int schedule_cleaning_selected_weekend_day_error = 2132018473;

    public static int schedule_cleaning_starting_date_biweekly_label = 2132018474;

    public static int schedule_cleaning_starting_date_daily_label = 2132018475;

    public static int schedule_cleaning_starting_date_weekly_label = 2132018476;

    public static int schedule_cleaning_title = 2132018477;

    public static int session_list_title = 2132018724;

    public static int support_cancel_task_deep_link = 2132019081;

    public static int support_cancel_task_deep_link_declaration = 2132019082;

    public static int support_chat_attachments_tap_to_play = 2132019083;

    public static int support_chat_cleaning_follow_up_overflow_title = 2132019084;

    public static int support_chat_connecting_to_chat = 2132019085;

    public static int support_chat_deep_link = 2132019086;

    public static int support_chat_deep_link_declaration = 2132019087;

    public static int support_chat_follow_up_intro_message = 2132019088;

    public static int support_chat_follow_up_overflow_primary_button_title = 2132019089;

    public static int support_chat_follow_up_overflow_secondary_button_title = 2132019090;

    public static int support_chat_follow_up_overflow_title = 2132019091;

    public static int support_chat_input_hint = 2132019092;

    public static int support_chat_item_connecting_error = 2132019093;

    public static int support_chat_item_failed_to_create_error = 2132019094;

    public static int support_chat_item_retry_highlight = 2132019095;

    public static int support_chat_item_send_message_error = 2132019096;

    public static int support_chat_message_action_deep_link = 2132019097;

    public static int support_chat_message_action_deep_link_declaration = 2132019098;

    public static int support_chat_remove_one_attachment = 2132019099;

    public static int support_chat_reply_view_full_message = 2132019100;

    public static int support_chat_sending = 2132019101;

    public static int support_chat_task_box_cleaning_description = 2132019102;

    public static int support_chat_task_box_cleaning_frequency_every_day = 2132019103;

    public static int support_chat_task_box_status_pending = 2132019104;

    public static int support_chat_task_box_status_processing_the_request = 2132019105;

    public static int support_chat_task_box_status_repeats = 2132019106;

    public static int support_chat_task_box_status_scheduled = 2132019107;

    public static int support_chat_task_box_title_cleaning = 2132019108;

    public static int support_chat_toolbar_title = 2132019109;

    public static int support_chat_toolbar_title_cleaning = 2132019110;

    public static int support_chat_view_tasks_button_title = 2132019111;

    public static int support_end_session_chat_archived = 2132019113;

    public static int support_end_session_dialog_archive_chat = 2132019114;

    public static int support_end_session_dialog_confirm = 2132019115;

    public static int support_end_session_dialog_dismiss = 2132019116;

    public static int support_end_session_dialog_end_chat = 2132019117;

    public static int support_end_session_dialog_title = 2132019118;

    public static int support_end_session_now_timestamp = 2132019119;

    public static int support_file_exceeds_limit = 2132019120;

    public static int support_follow_up_creation_message_action_deep_link = 2132019121;

    public static int support_item_cleaning_body = 2132019122;

    public static int support_item_cleaning_title = 2132019123;

    public static int support_item_scheduled_tasks_title = 2132019124;

    public static int support_item_support_chat_body = 2132019125;

    public static int support_item_support_chat_title = 2132019126;

    public static int support_manage_task_cancel_task = 2132019127;

    public static int support_manage_task_deep_link = 2132019128;

    public static int support_manage_task_deep_link_declaration = 2132019129;

    public static int support_manage_task_reschedule_task = 2132019130;

    public static int support_manage_task_send_a_message_task = 2132019131;

    public static int support_manage_task_toolbar_title = 2132019132;

    public static int support_message_action_delete = 2132019133;

    public static int support_message_action_resend = 2132019134;

    public static int support_new_chat_prompt = 2132019135;

    public static int support_reschedule_task_days_section_title = 2132019137;

    public static int support_reschedule_task_deep_link = 2132019138;

    public static int support_reschedule_task_deep_link_declaration = 2132019139;

    public static int support_reschedule_task_preferences_message = 2132019140;

    public static int support_reschedule_task_request_or_separator = 2132019141;

    public static int support_reschedule_task_request_reschedule_button = 2132019142;

    public static int support_reschedule_task_request_reschedule_failed_button = 2132019143;

    public static int support_reschedule_task_request_reschedule_failed_title = 2132019144;

    public static int support_reschedule_task_request_reschedule_loading_title = 2132019145;

    public static int support_reschedule_task_request_reschedule_message = 2132019146;

    public static int support_reschedule_task_request_reschedule_success_snackbar = 2132019147;

    public static int support_reschedule_task_time_section_title = 2132019148;

    public static int support_reschedule_task_toolbar_title = 2132019149;

    public static int support_session_available_on_label = 2132019150;

    public static int support_session_available_on_prefix = 2132019151;

    public static int support_session_between_label = 2132019152;

    public static int support_session_between_label_capital = 2132019153;

    public static int support_session_deep_link = 2132019154;

    public static int support_session_deep_link_declaration = 2132019155;

    public static int support_session_error_slate_button = 2132019156;

    public static int support_session_error_slate_title = 2132019157;

    public static int support_session_friday_abbreviation = 2132019158;

    public static int support_session_friday_label = 2132019159;

    public static int support_session_fridays_label = 2132019160;

    public static int support_session_message_action_deep_link = 2132019161;

    public static int support_session_message_action_deep_link_declaration = 2132019162;

    public static int support_session_monday_abbreviation = 2132019163;

    public static int support_session_monday_label = 2132019164;

    public static int support_session_mondays_label = 2132019165;

    public static int support_session_new_ticket_overflow_primary_button_title = 2132019166;

    public static int support_session_new_ticket_overflow_secondary_button_title = 2132019167;

    public static int support_session_new_ticket_overflow_title = 2132019168;

    public static int support_session_replying_to = 2132019169;

    public static int support_session_saturday_abbreviation = 2132019170;

    public static int support_session_saturday_label = 2132019171;

    public static int support_session_saturdays_label = 2132019172;

    public static int support_session_sunday_abbreviation = 2132019173;

    public static int support_session_sunday_label = 2132019174;

    public static int support_session_sundays_label = 2132019175;

    public static int support_session_thursday_abbreviation = 2132019176;

    public static int support_session_thursday_label = 2132019177;

    public static int support_session_thursdays_label = 2132019178;

    public static int support_session_toolbar_title = 2132019179;

    public static int support_session_tuesday_abbreviation = 2132019180;

    public static int support_session_tuesday_label = 2132019181;

    public static int support_session_tuesdays_label = 2132019182;

    public static int support_session_wednesday_abbreviation = 2132019183;

    public static int support_session_wednesday_label = 2132019184;

    public static int support_session_wednesdays_label = 2132019185;

    public static int support_task_cancel_appointment_cancelled = 2132019186;

    public static int support_task_cancel_confirm_button = 2132019187;

    public static int support_task_cancel_failed_button = 2132019188;

    public static int support_task_cancel_failed_description = 2132019189;

    public static int support_task_cancel_item_date_title = 2132019190;

    public static int support_task_cancel_item_task_name_title = 2132019191;

    public static int support_task_cancel_item_time_body = 2132019192;

    public static int support_task_cancel_item_time_title = 2132019193;

    public static int support_task_cancel_loading_title = 2132019194;

    public static int support_task_cancel_toolbar_title = 2132019195;

    public static int support_task_description = 2132019196;

    public static int support_task_group_alarm = 2132019197;

    public static int support_task_group_cleaning = 2132019198;

    public static int support_task_group_cooling_ac = 2132019199;

    public static int support_task_group_electrical = 2132019200;

    public static int support_task_group_furniture_equipment = 2132019201;

    public static int support_task_group_garden_pool = 2132019202;

    public static int support_task_group_gym = 2132019203;

    public static int support_task_group_heating = 2132019204;

    public static int support_task_group_hot_water = 2132019205;

    public static int support_task_group_internet_tv = 2132019206;

    public static int support_task_group_keys_cards = 2132019207;

    public static int support_task_group_maintenance = 2132019208;

    public static int support_task_group_maintenance_cleaning = 2132019209;

    public static int support_task_group_parking = 2132019210;

    public static int support_task_group_pest_control = 2132019211;

    public static int support_task_group_pet = 2132019212;

    public static int support_task_group_pool_access = 2132019213;

    public static int support_task_group_water_plumbing = 2132019214;

    public static int support_task_list_deep_link = 2132019215;

    public static int support_task_list_deep_link_declaration = 2132019216;

    public static int support_task_list_title = 2132019217;

    public static int support_task_sheet_cleaning_details = 2132019218;

    public static int support_task_sheet_cleaning_rules = 2132019219;

    public static int support_task_sheet_cleaning_until = 2132019220;

    public static int support_task_sheet_deep_link = 2132019221;

    public static int support_task_sheet_deep_link_declaration = 2132019222;

    public static int support_task_sheet_every_day = 2132019223;

    public static int support_task_sheet_last_update = 2132019224;

    public static int support_task_sheet_last_update_now = 2132019225;

    public static int support_task_sheet_manage_request = 2132019226;

    public static int support_task_sheet_on = 2132019227;

    public static int support_task_sheet_send_a_message = 2132019228;

    public static int support_task_sheet_timeslot = 2132019229;

    public static int support_task_sheet_upcoming_cleaning = 2132019230;

    public static int support_task_upcoming_description = 2132019231;

    public static int support_toolbar_title = 2132019232;

    public static int supportchatlist_active = 2132019233;

    public static int supportchatlist_active_and_archived_chats_created = 2132019234;

    public static int supportchatlist_active_chats_created = 2132019235;

    public static int supportchatlist_archived = 2132019236;

    public static int supportchatlist_archived_chats_created = 2132019237;

    public static int supportchatlist_ask_a_question = 2132019238;

    public static int supportchatlist_deep_link_declaration = 2132019239;

    public static int supportchatlist_deep_link_with_newItemId = 2132019240;

    public static int supportchatlist_deep_link_without_newItemId = 2132019241;

    public static int supportchatlist_list_slate_button = 2132019242;

    public static int supportchatlist_list_slate_description = 2132019243;

    public static int supportchatlist_recurring_task = 2132019244;

    public static int supportchatlist_start_new_chat = 2132019245;

    public static int supportchatlist_support_chat = 2132019246;

    public static int supportchatlist_title = 2132019247;

    public static int task_box_cancelled = 2132019253;

    public static int task_box_completed = 2132019254;

    public static int task_box_pending = 2132019255;

    public static int task_box_repeats = 2132019256;

    public static int task_box_requested = 2132019257;

    public static int task_box_scheduled = 2132019258;

    private string() {
    }
  }

  public static final class plurals {
    public static int cleaning_prices_description_included_text = 2131886080;

    public static int cleaning_prices_description_paid_text = 2131886081;

    public static int schedule_cleaning_calendar_sessions = 2131886093;

    public static int support_chat_attachments = 2131886098;

    public static int support_chat_task_box_cleaning_frequency_bi_weekly = 2131886099;

    public static int support_chat_task_box_cleaning_frequency_weekly = 2131886100;

    public static int support_item_body_unread_item = 2131886101;

    private plurals() {
    }
  }
}
