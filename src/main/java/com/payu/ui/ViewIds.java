/*
 * View ids of the checkout's layouts, each copied from its R.id entry into a static field when the
 * class first loads. A screen passes one to findViewById on an inflated layout, which returns null
 * when that layout has no view with the id. Names such as tvtOfferNotApplied and
 * rlGlobalVaultPhoneStting repeat their resource ids as they stand.
 */
package com.payu.ui;

/** View ids of the checkout's screens. */
public final class ViewIds {
    public static int etPhoneAndUPI = R.id.etPhoneAndUPI;
    /**
     * The bank list's section rows look up this same id directly through R.id to set their icon,
     * so this field and that lookup name one view.
     */
    public static int ivPaymentOptionIcon = R.id.ivPaymentOptionIcon;
    public static int ivCloseIcon = R.id.ivCloseIcon;
    public static int tvBestOffer = R.id.tvBestOffer;
    public static int tvPayableNow = R.id.tvPayableNow;
    public static int tvDiscountedAmt = R.id.tvDiscountedAmt;
    public static int tvPayableAmount = R.id.tvPayableAmount;
    public static int tvBestOfferDiscount = R.id.tvBestOfferDiscount;
    public static int tvBestOfferDiscountWithCashBack = R.id.tvBestOfferDiscountWithCashBack;
    public static int tvtOfferNotApplied = R.id.tvtOfferNotApplied;
    public static int btnPay = R.id.btnPay;
    public static int btnSaveCardNudgePayNow = R.id.btnSaveCardNudgePayNow;
    /**
     * EMI ids follow; an id is only a resource name, and the same id may appear in several
     * layouts, each inflated view holding its own instance.
     */
    public static int emiSummary = R.id.emiSummary;
    public static int emiSummaryProcessingFee = R.id.emiSummaryProcessingFee;
    public static int etPanNumber = R.id.etPanNumber;
    public static int ivEmiIcon = R.id.ivEmiIcon;
    public static int ivGvSettings = R.id.ivGvSettings;
    public static int ivSavedCardNudge = R.id.ivSavedCardNudge;
    /**
     * Verification error views; findViewById searches only the hierarchy it is called on, so each
     * screen finds these within its own inflated layout.
     */
    public static int layoutVerifyError = R.id.layoutVerifyError;
    public static int llAddCard = R.id.llAddCard;
    public static int removeOfferToolbar = R.id.removeOfferToolbar;
    public static int rlEmiInstallment = R.id.rlEmiInstallment;
    public static int rlEmiTenuresLayout = R.id.rlEmiTenuresLayout;
    public static int rlGlobalVaultPhoneStting = R.id.rlGlobalVaultPhoneStting;
    public static int rlSwitchSaveCard = R.id.rlSwitchSaveCard;
    public static int rvEmiTenures = R.id.rvEmiTenures;
    public static int scrollViewAddCard = R.id.scrollViewAddCard;
    public static int switchSaveCard = R.id.switchSaveCard;
    public static int transparentView = R.id.transparentView;
    public static int tvContinueWithoutSaving = R.id.tvContinueWithoutSaving;
    public static int tvEmiCashBackText = R.id.tvEmiCashBackText;
    public static int tvEmiInterest = R.id.tvEmiInterest;
    public static int tvErrorPan = R.id.tvErrorPan;
    public static int tvFooterEmiName = R.id.tvFooterEmiName;
    public static int tvGlobalVaultPhoneNumber = R.id.tvGlobalVaultPhoneNumber;
    public static int tvNoCostEmi = R.id.tvNoCostEmi;
    public static int tvOfferDetails = R.id.tvOfferDetails;
    public static int tvOfferDisc = R.id.tvOfferDisc;
    public static int tvOfferTitle = R.id.tvOfferTitle;
    public static int tvPanNumberLabel = R.id.tvPanNumberLabel;
    public static int tvRemoveOfferButton = R.id.tvRemoveOfferButton;
    public static int tvSelectEmiInstallment = R.id.tvSelectEmiInstallment;
    public static int tvSelectInstallment = R.id.tvSelectInstallment;
    public static int tvTimer = R.id.tvTimer;
    public static int tvTotalAmountDisplay = R.id.tvTotalAmountDisplay;
    public static int tvVerifyError = R.id.tvVerifyError;
    public static int tv_emi_summary_title = R.id.tv_emi_summary_title;
    public static int tv_si_summary_title = R.id.tv_si_summary_title;
    public static int tv_si_summary_title_layout = R.id.tv_si_summary_title_layout;
    public static int ivBankDownClose = R.id.ivBankDownClose;

    /**
     * Private so the holder is never instantiated; every field is static.
     */
    private ViewIds() {
    }
}
