package com.soldevik.payments;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int fragment_card_form = 2131362313;

    public static int fragment_iyzico_payment = 2131362330;

    public static int fragment_plaid_add_payment_method = 2131362366;

    public static int fragment_plaid_payment = 2131362367;

    public static int fragment_stripe_payment = 2131362403;

    public static int navigation_payments = 2131362694;
  }

  public static final class navigation {
    private navigation() {}

    public static int navigation_payments = 2131820556;
  }

  public static final class string {
    private string() {}

    public static int payment_error_bank_transfer_offline_title = 2132018165;

    public static int payment_error_bank_transfer_undefined_error_title = 2132018166;

    public static int payment_error_call_us_button_title = 2132018167;

    public static int payment_error_insufficient_balance_message = 2132018168;

    public static int payment_error_internet_connection_issue_message = 2132018169;

    public static int payment_error_offline_title = 2132018170;

    public static int payment_error_oops_title = 2132018171;

    public static int payment_error_payment_could_not_be_completed_message = 2132018172;

    public static int payment_error_payment_failed_title = 2132018173;

    public static int payment_error_reauthenticate_account = 2132018174;

    public static int payment_error_retry_button_title = 2132018175;

    public static int payment_error_something_went_wrong = 2132018176;

    public static int payment_error_something_went_wrong_message = 2132018177;

    public static int payment_error_try_again_button_title = 2132018178;

    public static int payment_error_unable_to_check_balance_message = 2132018179;

    public static int payment_error_unlink_account_title = 2132018180;

    public static int payment_processing = 2132018188;

    public static int payments_add_card_deep_link = 2132018216;

    public static int payments_add_card_deep_link_declaration = 2132018217;

    public static int payments_google_pay_label = 2132018232;

    public static int payments_google_pay_merchant_name = 2132018233;

    public static int payments_iyzico_payment_deep_link = 2132018234;

    public static int payments_iyzico_payment_deep_link_declaration = 2132018235;

    public static int payments_plaid_account_already_linked = 2132018265;

    public static int payments_plaid_add_payment_method_deep_link = 2132018266;

    public static int payments_plaid_add_payment_method_deep_link_declaration = 2132018267;

    public static int payments_plaid_payment_deep_link = 2132018268;

    public static int payments_plaid_payment_deep_link_declaration = 2132018269;

    public static int payments_stripe_payment_deep_link = 2132018270;

    public static int payments_stripe_payment_deep_link_declaration = 2132018271;

    public static int self_extension_stripe_card_approve_with_id_error = 2132018691;

    public static int self_extension_stripe_card_currency_not_supported_error = 2132018692;

    public static int self_extension_stripe_card_duplicate_transaction_error = 2132018693;

    public static int self_extension_stripe_card_expired_card_error = 2132018694;

    public static int self_extension_stripe_card_fraudulent_error = 2132018695;

    public static int self_extension_stripe_card_incorrect_cvc_error = 2132018696;

    public static int self_extension_stripe_card_incorrect_number_error = 2132018697;

    public static int self_extension_stripe_card_incorrect_zip_error = 2132018698;

    public static int self_extension_stripe_card_insufficient_funds_error = 2132018699;

    public static int self_extension_stripe_card_invalid_amount_error = 2132018700;

    public static int self_extension_stripe_card_invalid_cvc_error = 2132018701;

    public static int self_extension_stripe_card_invalid_expiry_year_error = 2132018702;

    public static int self_extension_stripe_card_invalid_number_error = 2132018703;

    public static int self_extension_stripe_card_issuer_not_available_error = 2132018704;

    public static int self_extension_stripe_card_lost_card_error = 2132018705;

    public static int self_extension_stripe_card_new_account_information_available_error = 2132018706;

    public static int self_extension_stripe_card_not_supported_error = 2132018707;

    public static int self_extension_stripe_card_pickup_card_error = 2132018708;

    public static int self_extension_stripe_card_processing_error_error = 2132018709;

    public static int self_extension_stripe_card_restricted_card_error = 2132018710;

    public static int self_extension_stripe_card_stolen_card_error = 2132018711;

    public static int self_extension_stripe_card_testmode_decline_error = 2132018712;

    public static int self_extension_stripe_card_try_again_later_error = 2132018713;

    public static int self_extension_stripe_card_undefined_error = 2132018714;

    public static int self_extension_stripe_card_velocity_exceeded_error = 2132018715;

    public static int self_extension_stripe_card_withdrawal_count_limit_exceeded_error = 2132018716;
  }
}
