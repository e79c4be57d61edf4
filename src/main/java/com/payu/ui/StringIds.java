/*
 * String resource ids, each copied from its R.string entry into a static field when the class
 * first loads; screens resolve them with a context's getString, passing format arguments where the
 * resource text has placeholders. The fields are plain static ints rather than constants, so a
 * caller reads the value at run time instead of a copy fixed at compile time.
 */
package com.payu.ui;

/** String ids of the checkout's screens. */
public final class StringIds {
    /**
     * Offer texts; an id only names a resource, so the wording and any placeholders live in the
     * string resources, not in this class.
     */
    public static int payu_offer_not_applicable_on_this = R.string.payu_offer_not_applicable_on_this;
    public static int payu_unlock_your_saved_options_and_more_offers = R.string.payu_unlock_your_saved_options_and_more_offers;
    public static int payu_unlock_more_offers_for_you = R.string.payu_unlock_more_offers_for_you;
    public static int payu_unlock_saved_options = R.string.payu_unlock_saved_options;
    public static int payu_view_your_saved = R.string.payu_view_your_saved;
    public static int payu_unlock_your_personalised_rewards = R.string.payu_unlock_your_personalised_rewards;
    public static int payu_confirm = R.string.payu_confirm;
    public static int payu_skip = R.string.payu_skip;
    public static int payu_tpv_info_summary = R.string.payu_tpv_info_summary;
    public static int payu_vpa_supported_text = R.string.payu_vpa_supported_text;
    public static int payu_offer_apply = R.string.payu_offer_apply;
    public static int payu_better_offer_found = R.string.payu_better_offer_found;
    public static int payu_amount_text = R.string.payu_amount_text;
    public static int payu_offer_discount_text = R.string.payu_offer_discount_text;
    public static int payu_cashback_with_instant_text = R.string.payu_cashback_with_instant_text;
    public static int payu_cashback_received = R.string.payu_cashback_received;
    public static int you_will_get_best_cashback_on = R.string.you_will_get_best_cashback_on;
    /**
     * OTP and connectivity texts; as with every field here, an id turns into text only through a
     * context's resources.
     */
    public static int otp_verification_limit_exhausted_please_try_again = R.string.otp_verification_limit_exhausted_please_try_again;
    public static int payu_otp_attempts = R.string.payu_otp_attempts;
    public static int payu_couldnt_fetch_details = R.string.payu_couldnt_fetch_details;
    public static int payu_no_internet_connection = R.string.payu_no_internet_connection;
    public static int payu_saved_option = R.string.payu_saved_option;
    public static int payu_saved_card = R.string.payu_saved_card;
    public static int payu_select_installment = R.string.payu_select_installment;
    public static int payu_bankdown = R.string.payu_bankdown;
    public static int payu_offer_applied_text = R.string.payu_offer_applied_text;
    public static int payu_payment_option_error_message = R.string.payu_payment_option_error_message;
    public static int payu_back = R.string.payu_back;
    public static int payu_save_card_and_pay = R.string.payu_save_card_and_pay;
    public static int payu_this_card_will_be_saved = R.string.payu_this_card_will_be_saved;
    public static int payu_this_card_will_not_be_saved = R.string.payu_this_card_will_not_be_saved;
    /**
     * Currency texts; reading any field here loads the class, which copies every id in it at once.
     */
    public static int payu_choose_currency_to_pay = R.string.payu_choose_currency_to_pay;
    public static int payu_equivalent_to_amount = R.string.payu_equivalent_to_amount;

    /**
     * Private constructor, so the class stays a holder of static ids.
     */
    private StringIds() {
    }
}
