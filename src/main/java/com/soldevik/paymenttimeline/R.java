package com.soldevik.paymenttimeline;

public final class R {
  private R() {}

  public static final class id {
    public static int fragment_invoices=2131362328;

    public static int fragment_payment_form=2131362358;

    public static int fragment_payment_timeline=2131362363;

    public static int fragment_transaction_details=2131362414;

    public static int navigation_payment_timeline=2131362693;

    private id() {}
  }

  public static final class navigation {
    public static int navigation_payment_timeline=2131820555;

    private navigation() {}
  }

  public static final class plurals {
    public static int payment_timeline_invoices_active_invoice=2131886089;

    public static int payment_timeline_invoices_past_invoices=2131886090;

    public static int payment_timeline_payment_item_status_due_in_days=2131886091;

    public static int payment_timeline_payment_item_status_overdue_days=2131886092;

    public static int transaction_details_due_status_label=2131886102;

    public static int transaction_details_overdue_status_label=2131886103;

    private plurals() {}
  }

  public static final class string {
    public static int invoices_deep_link=2132017630;

    public static int invoices_deep_link_declaration=2132017631;

    public static int payment_form_button_label=2132018181;

    public static int payment_form_deep_link=2132018182;

    public static int payment_form_deep_link_declaration=2132018183;

    public static int payment_form_failure_title=2132018184;

    public static int payment_form_load_failure_decription=2132018185;

    public static int payment_form_loading_decription=2132018186;

    public static int payment_form_payment_failure_decription=2132018187;

    public static int payment_timeline_complete_empty_list_description=2132018189;

    public static int payment_timeline_complete_tab_title=2132018190;

    public static int payment_timeline_faq_description=2132018191;

    public static int payment_timeline_faq_title=2132018192;

    public static int payment_timeline_header_corporate_sale_info=2132018193;

    public static int payment_timeline_header_paid_amount_label=2132018194;

    public static int payment_timeline_header_paid_installments_label=2132018195;

    public static int payment_timeline_header_remaining_amount_label=2132018196;

    public static int payment_timeline_header_total_amount_label=2132018197;

    public static int payment_timeline_incomplete_empty_list_description=2132018198;

    public static int payment_timeline_incomplete_tab_title=2132018199;

    public static int payment_timeline_invoices_button=2132018200;

    public static int payment_timeline_invoices_issued_date=2132018201;

    public static int payment_timeline_invoices_pdf=2132018202;

    public static int payment_timeline_pay_installment_button=2132018203;

    public static int payment_timeline_payment_item_cancelled=2132018204;

    public static int payment_timeline_payment_item_completed=2132018205;

    public static int payment_timeline_payment_item_completed_on_date=2132018206;

    public static int payment_timeline_payment_item_due=2132018207;

    public static int payment_timeline_payment_item_due_on_date=2132018208;

    public static int payment_timeline_payment_item_processing=2132018209;

    public static int payment_timeline_payment_item_reservation_fee=2132018210;

    public static int payment_timeline_payment_item_status_due_today=2132018211;

    public static int payment_timeline_snackbar_failed_to_load_invoices=2132018212;

    public static int payment_timeline_snackbar_no_invoices_found=2132018213;

    public static int payment_timeline_snackbar_try_again=2132018214;

    public static int payment_timeline_title=2132018215;

    public static int transaction_details_canceled_status_message=2132019274;

    public static int transaction_details_cancelled_status_label=2132019275;

    public static int transaction_details_completed_status_label=2132019276;

    public static int transaction_details_completed_status_message=2132019277;

    public static int transaction_details_deep_link=2132019278;

    public static int transaction_details_deep_link_declaration=2132019279;

    public static int transaction_details_due_on_status_message=2132019280;

    public static int transaction_details_due_today_status_label=2132019281;

    public static int transaction_details_invoices_underline_button_title=2132019282;

    public static int transaction_details_list_title=2132019283;

    public static int transaction_details_overdue_status_message=2132019284;

    public static int transaction_details_pay_button_title=2132019285;

    public static int transaction_details_payment_label=2132019286;

    public static int transaction_details_pending_confirmation_message=2132019287;

    public static int transaction_details_processing_status_label=2132019288;

    public static int transaction_details_processing_status_message=2132019289;

    public static int transaction_details_reservation_feel_label=2132019290;

    public static int transaction_details_status_label=2132019291;

    public static int transaction_details_total_label=2132019292;

    public static int transaction_details_view_invoices_button_title=2132019293;

    private string() {}
  }
}
