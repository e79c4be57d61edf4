/*
 * Builds the new-card entry screen from its layout and ties it to one fragment-scoped
 * PaymentViewModel, kept under several alias fields, and to the activity-scoped PaymentViewModel2
 * used by the checkout. Two handlers own the card-number views and the expiry and CVV views; this
 * class keeps the name field, the EMI row, save-card, Pay and the NFC icon. Input goes to the view
 * model through listeners, and the view model's LiveData come back through observer objects that
 * hold this fragment or a handler and write the public view fields. Most fields are set in
 * onCreateView and are null before it runs.
 */
package com.payu.ui.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.cashfree.pg.core.api.ui.dialog.DialogClickListener2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.cardscanner.CardScanner;
import com.payu.nfc.view.NFCActivity;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.adapters.EmiTenuresAdapter;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import com.payu.ui.view.SeparatorTextWatcher;
import com.payu.ui.view.fragments.handlers.CardNumberErrorObserver;
import com.payu.ui.view.fragments.handlers.CardNumberHandler;
import com.payu.ui.view.fragments.handlers.ErrorTextObserver;
import com.payu.ui.view.fragments.handlers.ExpiryCvvHandler;
import com.payu.ui.view.fragments.handlers.ExpiryToolTipObserver;
import com.payu.ui.view.fragments.handlers.InlineErrorTextObserver;
import com.payu.ui.view.fragments.handlers.StrokeColorFlagObserver;
import com.payu.ui.view.fragments.handlers.StrokeToggleObserver;
import com.payu.ui.viewmodel.CalculateEmiViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;
import com.payu.ui.viewmodel.SavedCardsViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The card-entry screen: the card's number (formatted as typed, its BIN looked up for the scheme's
 * logo, the card's type, EMI and fees), expiry, CVV and name, checked as typed and on leaving each
 * field; the payable amount with the card's charges; the save-card opt-in; an NFC read of the card;
 * and Pay. Its fields are what the screen's observers and listeners read and write.
 */
public class PaymentOptionsFragment extends Fragment implements RoundedCornerBottomSheet.OnBottomSheetListener, ErrorCallback {
    public com.payu.ui.viewmodel.OfferViewModel offerViewModel;
    /** The screen's view model under the names its observers use; paymentViewModel2 is the checkout's. */
    public PaymentViewModel cardViewModel;
    public PaymentViewModel paymentViewModel;
    public PaymentViewModel amountViewModel;
    public CalculateEmiViewModel calculateEmiViewModel;
    public PaymentViewModel2 paymentViewModel2;
    public CardNumberHandler cardNumberHandler;
    public ExpiryCvvHandler cardHandler;

    public PaymentOption cardOption;
    public PaymentOption selectedOption;
    public EMIOption selectedEmiOption;
    public ArrayList<EMIOption> emiOptions;
    public EmiTenuresAdapter emiTenuresAdapter;
    public Double additionalCharge;
    public Double gstFlatValue;
    public Double gstPercentageValue;
    public Double firstAmount;
    public Double secondAmount;
    public Double originalAmount;
    public boolean shouldCalculateEmi = true;
    public boolean keyboardVisible;
    public boolean isAnimating;
    public boolean isFadingOut;
    public long animationDuration = 300;
    public RoundedCornerBottomSheet bottomSheet;
    public BottomSheetDialogFragment bottomSheetDialog;
    public ViewTreeObserver.OnGlobalLayoutListener treeListener;

    public View rootView;
    public TextView cardNumberInput;
    public TextView expiryInput;
    public EditText nameInput;
    public EditText tenureInput;
    public ImageView cardImage;
    public View payButton;
    public View saveCardView;
    public View inputField;
    public View inputLayout;
    public View inputBackground;
    public View cardErrorLayout;
    public View loaderLayout;
    public View overlayView;
    public View touchView;
    public View tooltipAnchor;
    public View toolTipAnchor;
    public View tooltipLayout;
    public View emiContainer;
    public View topLayout;
    public View bottomLayout;
    public View bottomDivider;
    public View errorLayout;
    public View amountView;
    public View offerLayout;
    public View skuOfferLayout;
    public View sheetView;
    public View globalVaultPhoneLayout;
    public View strokeTarget;
    public View conditionalLayout;
    public View appliedCouponLayout;
    public View highlightLayout;
    public View strokeLayout;
    public View lockedView;
    public TextView tvError;
    public TextView noteText;
    public TextView statusText;
    public TextView cardNameText;
    public TextView cardErrorText;
    public TextView errorText;
    public TextView errorMessageText;
    public TextView selectedEmiText;
    public TextView emiAmountText;
    public TextView selectInstallmentText;
    public TextView offerTitleText;
    public TextView offerDescriptionText;
    public TextView offerStatusText;
    public TextView titleText;
    public TextView strokeContainer;
    public TextView tvAppliedCoupon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here: onCreateView returns it and the fragment manager adds it
        // to the container.
        View view = inflater.inflate(R.layout.fragment_add_card, container, false);
        rootView = view;
        FragmentActivity activity = requireActivity();
        // Scoped to the activity, so this is the same PaymentViewModel2 that the activity's other
        // fragments get; openEmi hands it the selected option and the next screen.
        paymentViewModel2 = new ViewModelProvider(activity).get(PaymentViewModel2.class);
        // A new card: no EMI list and no payment state.
        cardViewModel = new ViewModelProvider(this, new SavedCardsViewModelFactory(activity.getApplication(), new HashMap<>()))
                .get(PaymentViewModel.class);
        // These fields and calculateEmiViewModel all point at the one cardViewModel instance, so
        // observers reading any of them share state; assigning it to a CalculateEmiViewModel field
        // requires PaymentViewModel to be one.
        paymentViewModel = cardViewModel;
        amountViewModel = cardViewModel;
        calculateEmiViewModel = cardViewModel;
        // The card option is read from the view model and given back as the EMI model's selected
        // option, so EMI figures are worked out for this card; openEmi sends the same cardOption
        // on.
        cardOption = cardViewModel.cardOption;
        calculateEmiViewModel.setSelectedCardOption(cardOption);
        // The amount is read from the payment params only when the API layer exists; with no layer
        // or no amount, originalAmount stays null. A string such as 100.50 becomes 100.5, and a
        // non-numeric one makes Double.valueOf throw NumberFormatException.
        String amount = SdkUiInitializer.INSTANCE.getApiLayer() != null ? SdkUiInitializer.INSTANCE.getApiLayer().getPayUPaymentParams().getAmount() : null;
        originalAmount = amount != null ? Double.valueOf(amount) : null;

        // Each handler gets the shared view model and binds its views from the layout; the handler
        // fields copied into this class below are read only after bindViews has run.
        cardNumberHandler = new CardNumberHandler(cardViewModel);
        cardNumberHandler.bindViews(view, false);
        cardHandler = new ExpiryCvvHandler(cardViewModel);
        cardHandler.bindViews(view);
        cardNumberInput = cardNumberHandler.cardNumberEditText;
        expiryInput = cardHandler.expiryEditText;
        cardImage = cardNumberHandler.issuerImage;
        topLayout = cardHandler.expiryContainer;
        toolTipAnchor = cardHandler.cvvToolTipIcon;
        // The name field is kept under two names, nameInput and inputField, and its row under
        // inputLayout and strokeLayout, so code reading either name finds the same view.
        nameInput = view.findViewById(R.id.etNameOnCard);
        inputField = nameInput;
        inputLayout = view.findViewById(R.id.rlNameOnCard);
        strokeLayout = inputLayout;
        tvError = view.findViewById(R.id.tvErrorName);
        // This fragment is the watcher's ErrorCallback, so each change to the name lands in
        // onError, which forwards the text to cardViewModel.
        nameInput.addTextChangedListener(new SeparatorTextWatcher(nameInput, 0, (char) 0, this));
        // Each focus change is passed on to the view model, whose replies arrive through the
        // observers registered below.
        nameInput.setOnFocusChangeListener((field, hasFocus) -> cardViewModel.onNameFocusChanged(hasFocus));
        emiContainer = view.findViewById(R.id.tvEmiAvailable);
        // Tapping the EMI row runs openEmi, which sends the current emiOptions, or an empty list
        // if none have arrived.
        emiContainer.setOnClickListener(row -> openEmi());
        noteText = view.findViewById(R.id.tvAmountNote);
        saveCardView = view.findViewById(R.id.tvSaveCard);
        saveCardView.setOnClickListener(new ClickActionListener(this, 1));
        payButton = view.findViewById(R.id.btnPay);
        payButton.setOnClickListener(new DialogClickListener2(this, 4));
        view.findViewById(R.id.ivNfc).setOnClickListener(icon -> openNfcReader());

        // Observers bound to the view's lifecycle owner are dropped when the view is destroyed, so
        // a recreated view does not leave older observers writing to discarded views.
        LifecycleOwner owner = getViewLifecycleOwner();
        // Observers built from this fragment and a kind number write this class's fields; those
        // built from the activity and a handler update that handler's own views, so card-number,
        // expiry and CVV errors do not pass through this class.
        cardViewModel.binDetails.observe(owner, new BinDetailsObserver(this, 3));
        cardViewModel.cardScheme.observe(owner, new CardSchemeObserver(this, 1));
        cardViewModel.cardTypeState.observe(owner, new FragmentStateObserver(this, 1));
        cardViewModel.emiAvailable.observe(owner, new FragmentStateObserver(this, 2));
        cardViewModel.emiOptionList.observe(owner, new OfferAmountObserver(this, 1));
        cardViewModel.emiRequest.observe(owner, new FocusAndEmiObserver(this, 1));
        cardViewModel.amounts.observe(owner, new AmountPairObserver(this, 0));
        cardViewModel.amountNote.observe(owner, new AmountPairObserver(this, 1));
        cardViewModel.enableProceed.observe(owner, new AmountObserver(this, 3));
        cardViewModel.nameError.observe(owner, new FocusAndEmiObserver(this, 2));
        cardViewModel.cardNumberError.observe(owner, new CardNumberErrorObserver(activity, cardNumberHandler));
        cardViewModel.cardNumberStrokeFlag.observe(owner, new StrokeColorFlagObserver(activity, cardNumberHandler));
        cardViewModel.expiryError.observe(owner, new InlineErrorTextObserver(activity, cardHandler));
        cardViewModel.cvvError.observe(owner, new ErrorTextObserver(activity, cardHandler));
        cardViewModel.expiryHintVisible.observe(owner, new FragmentStateObserver(this, 3));
        cardViewModel.cvvHintVisible.observe(owner, new StrokeToggleObserver(activity, cardHandler));
        cardViewModel.expiryToolTip.observe(owner, new ExpiryToolTipObserver(activity, cardHandler));
        cardViewModel.cvvToolTip.observe(owner, new TooltipObserver(this, 0));
        cardViewModel.nameFocused.observe(owner, new ViewStateObserver2(this, 4));
        cardViewModel.hideKeyboard.observe(owner, new KeyboardObserver(this, 0));
        cardViewModel.cardDetailsChanged.observe(owner, new ToolTipHideObserver());
        // The scan listener holds this fragment, so a scan result can reach this screen.
        CardScanner.start(new CardScannerListener(this));
        return view;
    }

    /** The name on the card as typed (the other fields report to their handlers). */
    @Override
    public void onError(int viewId, String text) {
        // viewId is not read, so any SeparatorTextWatcher reporting to this fragment is treated as
        // the name field.
        cardViewModel.onNameChanged(text);
    }

    /** The user opted in to saving the card: the opt-in says so. */
    public void onSaveCardSelected() {
        // An opt-in view that is not a TextView is left unchanged; disabling the view stops a
        // second tap from opting in again.
        if (saveCardView instanceof TextView) {
            ((TextView) saveCardView).setText(R.string.payu_this_card_will_be_saved);
            saveCardView.setEnabled(false);
        }
    }

    /** Shows the saved-options phone in its row. */
    public void updateGlobalVaultPhone() {
        // Nothing happens while globalVaultPhoneLayout, its phone view or paymentViewModel2 is
        // null; the number is the LiveData's current value, read once, not observed.
        TextView phone = globalVaultPhoneLayout != null ? globalVaultPhoneLayout.findViewById(R.id.tvGlobalVaultPhoneNumber) : null;
        if (phone != null && paymentViewModel2 != null) {
            phone.setText(paymentViewModel2.getGlobalVaultPhoneNumber().getValue());
        }
    }

    /** The card's EMI: the EMI screen opens with its tenures, in the state that its EMI asks for, paying with this card. */
    private void openEmi() {
        // The shared model's selected option is set before the screen opens, so the EMI flow pays
        // with this card.
        paymentViewModel2.selectedPaymentOption = cardOption;
        EmiTenureFragment fragment = new EmiTenureFragment();
        Bundle arguments = new Bundle();
        // A null emiOptions is sent as an empty list, so the tenure screen always gets a list;
        // with no emiState the state falls back to SAVED_CARD_CVV.
        arguments.putParcelableArrayList("emiList", emiOptions != null ? emiOptions : new ArrayList<>());
        arguments.putSerializable("paymentState", cardViewModel.emiState != null ? cardViewModel.emiState : PaymentState.SAVED_CARD_CVV);
        fragment.setArguments(arguments);
        paymentViewModel2.openFragment(fragment, null, PaymentType.EMI);
    }

    /** The NFC reader fills the card's number and expiry into this screen. */
    private void openNfcReader() {
        androidx.appcompat.content.res.a.a_4 = new androidx.appcompat.content.res.a.NfcCardListener(this);
        // requireActivity and requireContext throw IllegalStateException if the fragment is not
        // attached when this runs.
        requireActivity().startActivity(new Intent(requireContext(), NFCActivity.class));
    }

    /** The card screen's sheets bind no views of their own. */
    @Override
    public void getInflatedView(View view, RoundedCornerBottomSheet bottomSheet) {
    }
}
