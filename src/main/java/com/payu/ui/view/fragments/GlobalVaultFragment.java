package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.ui.dialog.DialogClickListener;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.ui.ColorIds;
import com.payu.ui.DrawableIds;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.ViewIds;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.customViews.TextWatcherHost;
import com.payu.ui.viewmodel.InputViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;

import kotlin.Pair;

/**
 * The input screen that the options screen opens for the tile that unlocks the saved options (the
 * user's phone, then the OTP sent to it) and for the modes whose payment asks for an input (an EMI's
 * or a wallet's phone, a UPI id). The input that Verify (or the eligibility check) accepts selects
 * the option: its offer is validated, its fee shown, and Proceed pays with it.
 * Several fields hold one view or view model, under the names that the observers read.
 */
public class GlobalVaultFragment extends Fragment {
    public PaymentViewModel2 paymentViewModel;
    public InputViewModel viewModel;
    public InputViewModel inputViewModel;
    public PaymentModel paymentModel;
    public View inputLayout;
    public View inputContainer;
    public View strokeView;
    public EditText inputEditText;
    public EditText inputField;
    public EditText couponInput;
    public String previousText;
    public RecyclerView suggestionsList;
    public TextView messageText;
    public View infoView;
    public TextView globalVaultText;
    public TextView titleText;
    public TextView subtitleText;
    public TextView actionText;
    public View statusView;
    public ImageView indicatorIcon;
    public View progressBar;
    public View progressContainer;
    public View labelContainer;
    public TextView labelText;
    public ImageView iconImage;
    public View gvLayout;
    public View phoneSettingLayout;
    public View offerView;
    public View offerLayout;
    public TextView offerTitleText;
    public TextView offerDescriptionText;
    public View skuOfferView;
    public View tpvLayout;
    public TextView tpvSummaryText;
    public RecyclerView tpvTilesList;
    public View footerView;
    public TextView amountText;
    public View feeLayout;
    public View discountLayout;
    public View actionButton;

    /** What a mode's payment asks for on this screen (by PaymentTypeMap), or null when it asks for nothing. */
    public static PaymentState paymentStateOf(PaymentType paymentType) {
        switch (paymentType == null ? 0 : PaymentTypeMap.$SwitchMap$com$payu$base$models$PaymentType[paymentType.ordinal()]) {
            case 1:
            case 3:
                // An EMI's eligibility, a wallet's phone
                return PaymentState.MOBILE_NUMBER;
            case 2:
                // The UPI id (or the phone) that a UPI payment collects from
                return PaymentState.CARD_NUMBER_MOBILE_OR_VPA;
            case 4:
                // The open-loop wallet's phone
                return PaymentState.MOBILE_NUMBER_AND_PAN;
            default:
                return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payu_global_vault_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel2.class);
        viewModel = inputViewModel = new ViewModelProvider(this).get(InputViewModel.class);
        labelContainer = view.findViewById(R.id.llGvLabel);
        iconImage = view.findViewById(R.id.ivGvIcon);
        labelText = view.findViewById(R.id.tvGvLabel);
        titleText = view.findViewById(R.id.tvGvTitle);
        subtitleText = view.findViewById(R.id.tvGvSubtitle);
        inputLayout = inputContainer = strokeView = view.findViewById(R.id.rlGvInput);
        inputField = inputEditText = couponInput = view.findViewById(R.id.etGvInput);
        indicatorIcon = view.findViewById(R.id.ivGvVerified);
        progressBar = view.findViewById(R.id.pbGvVerify);
        actionText = view.findViewById(R.id.tvGvVerify);
        statusView = actionText;
        globalVaultText = view.findViewById(R.id.tvGvError);
        messageText = view.findViewById(R.id.tvGvMessage);
        infoView = messageText;
        suggestionsList = view.findViewById(R.id.rvGvSuggestions);
        suggestionsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        gvLayout = phoneSettingLayout = view.findViewById(ViewIds.rlGlobalVaultPhoneStting);
        offerView = offerLayout = view.findViewById(R.id.llGvOffer);
        offerTitleText = view.findViewById(R.id.tvGvOfferTitle);
        offerDescriptionText = view.findViewById(R.id.tvGvOfferDescription);
        skuOfferView = view.findViewById(R.id.tvGvSkuOffer);
        tpvLayout = view.findViewById(R.id.llGvTpv);
        tpvSummaryText = view.findViewById(R.id.tvGvTpvSummary);
        tpvTilesList = view.findViewById(R.id.rvGvTpvTiles);
        footerView = view.findViewById(R.id.llGvFooter);
        amountText = view.findViewById(R.id.tvGvAmount);
        feeLayout = view.findViewById(R.id.pbGvFee);
        discountLayout = view.findViewById(R.id.tvGvDiscount);
        progressContainer = view.findViewById(R.id.flGvProgress);
        actionButton = view.findViewById(R.id.btnGvProceed);

        // The mode that the options screen opened this screen for; the unlock tile has no type.
        PaymentMode mode = paymentViewModel.getSelectedPaymentMode();
        viewModel.start(requireContext(), mode, mode == null || mode.getType() == null
                ? PaymentState.MOBILE_NUMBER_AND_PAN : paymentStateOf(mode.getType()));
        // The amount without an option's fee, until the option is selected; no earlier OTP's error.
        paymentViewModel.paymentOptionLiveData.setValue(null);
        paymentViewModel.otpErrorMessage.setValue(null);
        paymentViewModel.updateFeeDetails(Double.parseDouble(SdkUiInitializer.INSTANCE.getApiLayer().getPayUPaymentParams().getAmount()),
                null, null, null, false, null, null, false);
        inputField.addTextChangedListener(new TextWatcherHost(this, 1));
        actionText.setOnClickListener(v -> viewModel.verify(paymentViewModel));
        actionButton.setOnClickListener(new DialogClickListener(this, 5));

        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.title.observe(owner, new GlobalVaultTextObserver(this, 0));
        viewModel.subtitle.observe(owner, new GlobalVaultTextObserver(this, 1));
        viewModel.isInputValid.observe(owner, new GlobalVaultTextObserver(this, 2));
        viewModel.label.observe(owner, new ImageTextObserver(this, 0));
        viewModel.icon.observe(owner, new ImageTextObserver(this, 1));
        viewModel.maxLength.observe(owner, new FragmentUpdateObserver(this, 0));
        viewModel.inputType.observe(owner, new ShakeInputObserver(this, 1));
        viewModel.shake.observe(owner, new ShakeInputObserver(this, 0));
        viewModel.strokeColor.observe(owner, new TextStrokeColorObserver(2, this));
        viewModel.showVerifyButton.observe(owner, new ToggleVisibilityObserver(this, 0));
        viewModel.phoneNumberEntered.observe(owner, new ToggleVisibilityObserver(this, 1));
        viewModel.verifying.observe(owner, new ProgressVisibilityObserver(2, this));
        viewModel.hideKeyboard.observe(owner, new GlobalVaultKeyboardObserver(this, 0));
        viewModel.paymentOptionError.observe(owner, new GlobalVaultKeyboardObserver(this, 1));
        viewModel.errorText.observe(owner, new GlobalVaultKeyboardObserver(this, 2));
        viewModel.infoText.observe(owner, new SummaryTextObserver(this, 0));
        viewModel.infoTextColor.observe(owner, new GlobalVaultInfoTextObserver(this, 0));
        viewModel.showInfoText.observe(owner, new GlobalVaultInfoTextObserver(this, 1));
        viewModel.showSuggestions.observe(owner, new AdapterSelectObserver(this, 0));
        viewModel.isInputVerified.observe(owner, new AdapterSelectObserver(this, 1));
        viewModel.isInputVerified.observe(owner, new OfferDisplayObserver(this, 1));
        viewModel.isPhoneNumberValid.observe(owner, new OfferDisplayObserver(this, 1));
        viewModel.cursorPosition.observe(owner, position -> inputField.setSelection(position));

        paymentViewModel.getShowTpvTiles().observe(owner, new FragmentUpdateObserver(this, 1));
        paymentViewModel.proceedEvent.observe(owner, new FragmentUpdateObserver(this, 2));
        paymentViewModel.feeLoader.observe(owner, new FeeChargeObserver(0, this));
        paymentViewModel.paymentOptionLiveData.observe(owner, new FeeChargeObserver(1, this));
        paymentViewModel.totalAmountText.observe(owner, new TextAnalyticsObserver(0, this));
        paymentViewModel.getOfferValidatedEvent().observe(owner, new TextAnalyticsObserver(1, this));
        paymentViewModel.offerAppliedOnAmount.observe(owner, new TextAnalyticsObserver(2, this));
        paymentViewModel.getChangeOfferState().observe(owner, new OfferDisplayObserver(this, 0));
        paymentViewModel.getChangeOfferState().observe(owner, new OfferTimerObserver(this, 1));
        paymentViewModel.getSwitchOfferView().observe(owner, new ProgressVisibilityObserver(1, this));
        paymentViewModel.getInvalidOfferEvent().observe(owner, new TextStrokeColorObserver(1, this));
        paymentViewModel.otpTimerText.observe(owner, new OfferTimerObserver(this, 2));
        paymentViewModel.otpProgressVisible.observe(owner, new ProgressVisibilityObserver(0, this));
        paymentViewModel.otpErrorMessage.observe(owner, new GlobalVaultKeyboardObserver(this, 2));
        paymentViewModel.getSavedCardsUnlocked().observe(owner, new SummaryTextObserver(this, 1));
        paymentViewModel.getSavedCardsUnlocked().observe(owner, unlocked -> {
            // Once the OTP unlocked them, the options screen shows the saved options again.
            if (Boolean.TRUE.equals(unlocked) && viewModel.isOtpStep) {
                paymentViewModel.openFragment(new PaymentOptionFragment(), null, null);
                paymentViewModel.loadPaymentOptions();
            }
        });
        paymentViewModel.otpLimitExhaustedEvent.observe(owner, event -> {
            // No attempts are left: the screen says so, and closes (dismissOtpEvent follows).
            Pair<Boolean, String> exhausted = event.getContentIfNotHandled();
            if (exhausted != null) {
                ViewUtils.showSnackBar(exhausted.getSecond(), DrawableIds.verification, requireActivity(), ColorIds.payu_color_FCE9E9);
            }
        });
        paymentViewModel.dismissOtpEvent.observe(owner, event -> {
            if (event.getContentIfNotHandled() != null) {
                paymentViewModel.openFragment(new PaymentOptionFragment(), null, null);
            }
        });
    }

    /** The input selected the option: the payment's is this one, and the amount to pay with it shows. */
    public void onPaymentOptionSelected() {
        paymentModel = Utils.getPaymentModel(viewModel.paymentOption, null);
        footerView.setVisibility(View.VISIBLE);
    }

    /**
     * Proceed: on the unlock tile's screen, asks for the OTP sent to the phone typed; else pays with the
     * option that the input selected, as the options screen's tiles do, or says that it is not selected.
     */
    public void proceed() {
        if (viewModel.isVaultLogin && !viewModel.isOtpStep) {
            String phone = inputField.getText().toString().trim();
            paymentViewModel.askForOtp(phone);
            viewModel.askForOtp(phone);
            inputField.setText("");
            return;
        }
        PaymentOption option = viewModel.paymentOption;
        if (option == null || !InternalConfig.INSTANCE.isPaymentOptionSelected()) {
            viewModel.paymentOptionError.setValue(Boolean.TRUE);
            return;
        }
        ViewUtils.hideSoftKeyboard(requireActivity());
        SdkUiInitializer.INSTANCE.getApiLayer().updatePaymentState(Utils.getPaymentModel(option, null),
                ViewUtils.getToolbar(requireContext(), option.getAdditionalCharge()));
    }

    /** The saved options' phone row: the phone that the user unlocked them with. */
    public void refreshPhoneSetting() {
        ((TextView) phoneSettingLayout.findViewById(ViewIds.tvGlobalVaultPhoneNumber))
                .setText(paymentViewModel.getGlobalVaultPhoneNumber().getValue());
        phoneSettingLayout.setVisibility(View.VISIBLE);
    }
}
