package com.soldevik.login;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int pic_walkthrough_step1 = 0x7f0801b1;

    public static int pic_walkthrough_step2 = 0x7f0801b2;

    public static int pic_walkthrough_step3 = 0x7f0801b3;
  }

  public static final class id {
    private id() {
    }

    public static int action_navigate_to_error_slate = 0x7f0a0068;

    public static int action_navigate_to_internet_connection_error = 0x7f0a0069;

    public static int action_navigate_to_login_methods = 0x7f0a006a;

    public static int action_navigate_to_magic_link_result = 0x7f0a006b;

    public static int action_navigate_to_walkthrough = 0x7f0a006c;

    public static int action_navigate_to_warmup_reservation = 0x7f0a006d;

    public static int action_navigate_to_warmup_reservation_and_pop_stack = 0x7f0a006e;

    public static int animation_walkthrough_container = 0x7f0a008f;

    public static int animation_walkthrough_description = 0x7f0a0090;

    public static int animation_walkthrough_image = 0x7f0a0091;

    public static int animation_wlk_right_button = 0x7f0a0092;

    public static int animation_wlk_skip_button = 0x7f0a0093;

    public static int bg_logo = 0x7f0a00ae;

    public static int bg_logo_text = 0x7f0a00af;

    public static int fragment_error_slate = 0x7f0a0212;

    public static int fragment_internet_connection_error = 0x7f0a0217;

    public static int fragment_login = 0x7f0a021b;

    public static int fragment_login_methods = 0x7f0a021c;

    public static int fragment_magic_link_result = 0x7f0a021d;

    public static int fragment_walkthrough = 0x7f0a026f;

    public static int fragment_warm_up_reservation = 0x7f0a0270;

    public static int login_activity_root_layout = 0x7f0a031e;

    public static int nav_host_fragment = 0x7f0a0370;

    public static int navigation_login = 0x7f0a0383;

    public static int walkthrough_bg_logo_welcome = 0x7f0a054f;

    public static int walkthrough_tabs = 0x7f0a0550;

    public static int walkthrough_viewpager = 0x7f0a0554;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_login_new = 0x7f0d001d;

    public static int fragment_walkthrough = 0x7f0d0050;

    public static int fragment_walkthrough_page = 0x7f0d0051;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int navigation = 0x7f110000;
  }

  public static final class string {
    private string() {
    }

    public static int error_slate_description = 0x7f140149;

    public static int error_slate_title = 0x7f14014a;

    public static int internet_connection_error_button = 0x7f1401db;

    public static int internet_connection_error_description = 0x7f1401dc;

    public static int internet_connection_error_title = 0x7f1401dd;

    public static int link_privacy_policy = 0x7f1401e7;

    public static int link_referral = 0x7f1401e8;

    public static int link_terms_and_condition = 0x7f1401e9;

    public static int login_methods_associated_with_booking = 0x7f1401eb;

    public static int login_methods_authentication_error = 0x7f1401ec;

    public static int login_methods_cant_login_at_the_moment = 0x7f1401ed;

    public static int login_methods_continue = 0x7f1401ee;

    public static int login_methods_dialog_body = 0x7f1401ef;

    public static int login_methods_divider_text = 0x7f1401f0;

    public static int login_methods_email = 0x7f1401f1;

    public static int login_methods_email_address = 0x7f1401f2;

    public static int login_methods_email_address_used = 0x7f1401f3;

    public static int login_methods_email_did_not_match = 0x7f1401f4;

    public static int login_methods_facebook_dialog_title = 0x7f1401f5;

    public static int login_methods_google_dialog_title = 0x7f1401f6;

    public static int login_methods_login_with_facebook = 0x7f1401f7;

    public static int login_methods_login_with_google = 0x7f1401f8;

    public static int login_methods_please_enter_valid_email = 0x7f1401f9;

    public static int login_methods_please_log_in = 0x7f1401fa;

    public static int login_methods_policy_text = 0x7f1401fb;

    public static int login_methods_privacy_confirm_text = 0x7f1401fc;

    public static int login_methods_privacy_dismiss_text = 0x7f1401fd;

    public static int login_methods_privacy_policy_span = 0x7f1401fe;

    public static int login_methods_terms_and_conditions_span = 0x7f1401ff;

    public static int login_methods_terms_policy_separator = 0x7f140200;

    public static int login_methods_that = 0x7f140201;

    public static int login_welcome = 0x7f140202;

    public static int login_welcome_look_apartment = 0x7f140203;

    public static int login_welcome_manage_booking = 0x7f140204;

    public static int magic_link_result_an_error_occured_while_sending = 0x7f140252;

    public static int magic_link_result_check_your_email = 0x7f140253;

    public static int magic_link_result_click_on_link_we_sent = 0x7f140254;

    public static int magic_link_result_didnt_receive_mail = 0x7f140255;

    public static int magic_link_result_new_email_sent = 0x7f140256;

    public static int magic_link_result_open_mail_app = 0x7f140257;

    public static int magic_link_result_please_wait_while_sending_message = 0x7f140258;

    public static int magic_link_result_send_again = 0x7f140259;

    public static int magic_link_result_send_again_button = 0x7f14025a;

    public static int magic_link_result_something_went_wrong = 0x7f14025b;

    public static int magic_link_result_to_continue_with_login = 0x7f14025c;

    public static int sign_in_error_button = 0x7f140629;

    public static int sign_in_error_description = 0x7f14062a;

    public static int sign_in_error_title = 0x7f14062b;

    public static int walkthrough_finish_button_text = 0x7f140871;

    public static int walkthrough_next_button_text = 0x7f140872;

    public static int walkthrough_page_first_description_text = 0x7f140873;

    public static int walkthrough_page_second_description_text = 0x7f140874;

    public static int walkthrough_page_third_description_text = 0x7f140875;

    public static int walkthrough_skip_button_text = 0x7f140876;

    public static int walkthrough_welcome_text = 0x7f140877;

    public static int warmup_checking_your_details = 0x7f140879;

    public static int warmup_we_are_preparing_your_home = 0x7f14087a;

    public static int warmup_welcome = 0x7f14087b;
  }
}
