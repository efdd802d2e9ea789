package com.soldevik.strings;

public final class R {
  private R() {
  }

  public static final class string {
    private string(){}
    public static int cleaning_preview_screen_card_processing_fee = 2132017372;

    public static int cleaning_preview_screen_card_processing_fee_percentage = 2132017373;

    public static int cleaning_preview_screen_confirm_and_pay_button = 2132017374;

    public static int cleaning_preview_screen_confirm_and_pay_title = 2132017375;

    public static int cleaning_preview_screen_error_add_payment_method = 2132017376;

    public static int cleaning_preview_screen_payment_section_add_button = 2132017377;

    public static int cleaning_preview_screen_payment_section_add_payment_method = 2132017378;

    public static int cleaning_preview_screen_payment_section_change_button = 2132017379;

    public static int cleaning_preview_screen_payment_section_credit_debit_card = 2132017380;

    public static int cleaning_preview_screen_payment_section_credit_debit_card_fee = 2132017381;

    public static int cleaning_preview_screen_payment_section_credit_debit_card_info = 2132017382;

    public static int cleaning_preview_screen_payment_section_details = 2132017383;

    public static int cleaning_preview_screen_payment_section_title = 2132017384;

    public static int cleaning_preview_screen_subtotal = 2132017385;

    public static int cleaning_preview_screen_terms_and_conditions_1 = 2132017386;

    public static int cleaning_preview_screen_terms_and_conditions_2 = 2132017387;

    public static int payments_add_card_screen_card_hint = 2132018218;

    public static int payments_add_card_screen_card_number = 2132018219;

    public static int payments_add_card_screen_card_number_invalid_error = 2132020993;

    public static int payments_add_card_screen_cvv = 2132018220;

    public static int payments_add_card_screen_cvv_hint = 2132018221;

    public static int payments_add_card_screen_done_button = 2132018222;

    public static int payments_add_card_screen_ensure_validity_error = 2132018223;

    public static int payments_add_card_screen_error_button = 2132018224;

    public static int payments_add_card_screen_expiry = 2132018225;

    public static int payments_add_card_screen_expiry_hint = 2132018226;

    public static int payments_add_card_screen_missing_fields_error = 2132018227;

    public static int payments_add_card_screen_postal_code = 2132018228;

    public static int payments_add_card_screen_postal_code_hint = 2132018229;

    public static int payments_add_card_screen_save_card = 2132018230;

    public static int payments_add_card_screen_title = 2132018231;

    public static int payments_payment_method_screen_add_new_account_dialog_body = 2132018236;

    public static int payments_payment_method_screen_add_new_account_dialog_cancel = 2132018237;

    public static int payments_payment_method_screen_add_new_account_dialog_confirm = 2132018238;

    public static int payments_payment_method_screen_add_new_account_dialog_title = 2132018239;

    public static int payments_payment_method_screen_add_payment_method = 2132018240;

    public static int payments_payment_method_screen_bank_information = 2132018241;

    public static int payments_payment_method_screen_card_expired = 2132018242;

    public static int payments_payment_method_screen_card_information = 2132018243;

    public static int payments_payment_method_screen_credit_debit_card = 2132018244;

    public static int payments_payment_method_screen_credit_debit_card_fee = 2132018245;

    public static int payments_payment_method_screen_delete_card = 2132018246;

    public static int payments_payment_method_screen_delete_dialog_body = 2132018247;

    public static int payments_payment_method_screen_delete_dialog_cancel = 2132018248;

    public static int payments_payment_method_screen_delete_dialog_confirm = 2132018249;

    public static int payments_payment_method_screen_delete_dialog_title = 2132018250;

    public static int payments_payment_method_screen_failed_to_delete_error_message = 2132018251;

    public static int payments_payment_method_screen_failed_to_unlink_error_message = 2132018252;

    public static int payments_payment_method_screen_generic_error_text = 2132018253;

    public static int payments_payment_method_screen_instant_bank_transfer = 2132018254;

    public static int payments_payment_method_screen_loading_add_payment_method_text = 2132018255;

    public static int payments_payment_method_screen_loading_load_payment_methods_text = 2132018256;

    public static int payments_payment_method_screen_loading_redirect_to_plaid_text = 2132018257;

    public static int payments_payment_method_screen_loading_unlink_bank_account_text = 2132018258;

    public static int payments_payment_method_screen_title = 2132018259;

    public static int payments_payment_method_screen_unlink_account = 2132018260;

    public static int payments_payment_method_screen_unlink_dialog_body = 2132018261;

    public static int payments_payment_method_screen_unlink_dialog_cancel = 2132018262;

    public static int payments_payment_method_screen_unlink_dialog_confirm = 2132018263;

    public static int payments_payment_method_screen_unlink_dialog_title = 2132018264;
  }
}
