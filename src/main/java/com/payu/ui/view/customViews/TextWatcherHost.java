/*
 * Reacts to edits in one of several text inputs, chosen by mode. Mode 0 validates the phone or
 * email field of a PaymentBottomSheet and enables or disables its action button. Mode 1 drives the
 * input view model of a GlobalVaultFragment. Any other mode copies the text into the card details
 * of the source. For mode 1, beforeTextChanged records the pre-edit text in the fragment's
 * previousText; afterTextChanged compares the new text against it to tell forward typing from
 * deletion, to narrow UPI handle suggestions and to move the cursor. Results reach the fragment
 * only through the view model's observable fields.
 */
package com.payu.ui.view.customViews;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.payu.base.models.BnplOption;
import com.payu.base.models.EMIOption;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.ui.ColorIds;
import com.payu.ui.DrawableIds;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.StringIds;
import com.payu.ui.view.fragments.GlobalVaultFragment;
import com.payu.ui.viewmodel.InputViewModel;
import com.payu.ui.viewmodel.PaymentStateMap;
import com.reactnativestripesdk.j;

import java.util.ArrayList;

import kotlin.text.StringsKt;

// Shared TextWatcher; the int `mode` selects which input this instance watches.
public final class TextWatcherHost implements TextWatcher {

    /**
     * Modes 0 and 1 select the bottom-sheet and vault behaviours; other values only matter in
     * onTextChanged. The source is cast to the type its mode expects, so the two must be passed
     * together consistently.
     */
    public final int mode;
    public final Object source;

    public TextWatcherHost(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                PaymentBottomSheet self = (PaymentBottomSheet) this.source;
                // Number inputs need at least 10 characters: 9 digits disables the button, while
                // 10 reaches the final else and enables it. An email-type input is enabled only
                // when the whole text matches emailPattern. Any other input type enables the
                // button unconditionally.
                if (self.inputEditText.getInputType() == InputType.TYPE_CLASS_NUMBER && String.valueOf(editable).length() < 10) {
                    ViewUtils.INSTANCE.disableView(self.actionButton);

                } else if (self.inputEditText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                    String enteredEmail = self.inputEditText.getText().toString();
                    if (!self.emailPattern.matcher(enteredEmail).matches()) {
                        ViewUtils.INSTANCE.disableView(self.actionButton);

                    } else {
                        ViewUtils.INSTANCE.enableView(self.actionButton);

                    }
                } else {
                    ViewUtils.INSTANCE.enableView(self.actionButton);
                }
                // The text is saved to whichever of the two fields the sheet currently shows, so
                // the sheet keeps a separate value for each of its two inputs.
                if (self.isPrimaryInput) {
                    self.primaryInputText = self.inputEditText.getText().toString();
                } else {
                    self.secondaryInputText = self.inputEditText.getText().toString();
                }
                return;
            }
            case 1: {
                GlobalVaultFragment self = (GlobalVaultFragment) this.source;
                InputViewModel viewModel = self.viewModel;
                if (viewModel != null) {
                    String input = String.valueOf(editable);
                    // Any edit invalidates the previous verification. The selection flag and every
                    // verification-related flag are reset before the state-specific checks below
                    // set them again.
                    InternalConfig.INSTANCE.setPaymentOptionSelected(false);
                    viewModel.isInputVerified.setValue(Boolean.FALSE);
                    viewModel.showVerifyButton.setValue(Boolean.TRUE);
                    viewModel.isPhoneNumberValid.setValue(Boolean.FALSE);
                    viewModel.phoneNumberEntered.setValue(Boolean.FALSE);
                    viewModel.showInfoText.setValue(Boolean.FALSE);
                    // True whenever a text was stored before, since the next line stores the text
                    // on each edit.
                    viewModel.hasPreviousInput = viewModel.enteredText != null;
                    viewModel.enteredText = input;
                    PaymentFlowState paymentFlowState = viewModel.paymentFlowState;
                    PaymentState paymentState = paymentFlowState != null ? paymentFlowState.getPaymentState() : null;
                    int stateCase;
                    // A missing flow state maps to -1 and matches no branch, so only the resets
                    // above take effect. Other states go through PaymentStateMap, and only the
                    // values 1 to 4 select a branch.
                    if (paymentState == null) {
                        stateCase = -1;
                    } else {
                        stateCase = PaymentStateMap.$SwitchMap$com$payu$base$models$PaymentState[paymentState.ordinal()];
                    }
                    if (stateCase == 1) {
                        PaymentType paymentType = viewModel.paymentType;
                        int typeCase = paymentType == null ? -1 : PaymentStateMap.$SwitchMap$com$payu$base$models$PaymentType[paymentType.ordinal()];
                        // This type only checks the phone number format.
                        if (typeCase == 1) {
                            viewModel.isInputValid.setValue(Boolean.valueOf(Utils.INSTANCE.isValidPhoneNumber(input)));
                        } else if (typeCase == 2) {
                            viewModel.showVerifyButton.setValue(Boolean.FALSE);
                            if (StringsKt.trim((CharSequence) input).toString().length() > 0) {
                                viewModel.errorText.setValue("");
                                viewModel.showVerifyButton.setValue(Boolean.FALSE);
                                viewModel.isInputValid.setValue(Boolean.valueOf(!StringsKt.contains((CharSequence) input, '@', false)));
                                viewModel.isMobileNumber.setValue(Boolean.valueOf(!StringsKt.contains((CharSequence) input, '@', false) && Utils.INSTANCE.isValidNumber(input)));
                                viewModel.showSuggestions.setValue(Boolean.FALSE);
                                if (Utils.INSTANCE.isValidPhoneNumber(input)) {
                                    viewModel.isPhoneNumberValid.setValue(Boolean.TRUE);
                                    viewModel.phoneNumberEntered.setValue(Boolean.TRUE);
                                }
                            } else {
                                viewModel.isMobileNumber.setValue(Boolean.FALSE);
                            }
                            viewModel.showSuggestions.setValue(Boolean.FALSE);
                            viewModel.isInputValid.setValue(Boolean.valueOf(Utils.INSTANCE.isValidPhoneNumber(input)));
                        } else if (typeCase == 3) {
                            // Only the first option of the list is checked, and only when it is an
                            // EMI option; its current eligibility is passed along with the text.
                            ArrayList paymentOptions = viewModel.paymentOptions;
                            PaymentOption firstOption = paymentOptions != null ? (PaymentOption) paymentOptions.get(0) : null;
                            EMIOption emiOption = firstOption instanceof EMIOption ? (EMIOption) firstOption : null;
                            if (emiOption != null) {
                                viewModel.checkEligibility(emiOption, input, emiOption.isEligible());
                            }
                        } else if (typeCase == 4) {
                            // A BNPL option whose eligibility is null is skipped, so no
                            // eligibility check is triggered.
                            PaymentOption paymentOption = viewModel.paymentOption;
                            if (!(paymentOption instanceof BnplOption)) {
                                paymentOption = null;
                            }
                            BnplOption bnplOption = (BnplOption) paymentOption;
                            if (bnplOption != null) {
                                Boolean eligible = bnplOption.isEligible();
                                if (eligible != null) {
                                    viewModel.checkEligibility(bnplOption, input, eligible);
                                }
                            }
                        }
                    } else if (stateCase == 2) {
                        // With SI parameters present, any non-blank text counts as valid and the
                        // supported-VPA info text is shown in its fixed color. Suggestions appear
                        // once the text contains '@'.
                        if (Utils.INSTANCE.getSIParams() != null) {
                            viewModel.isInputValid.setValue(Boolean.valueOf(StringsKt.trim((CharSequence) input).toString().length() > 0));
                            viewModel.infoText.setValue(viewModel.context.getString(StringIds.payu_vpa_supported_text));
                            viewModel.showInfoText.setValue(Boolean.TRUE);
                            viewModel.infoTextColor.setValue(Integer.valueOf(ColorIds.payu_color_0065ff));
                            viewModel.showSuggestions.setValue(Boolean.valueOf(StringsKt.contains((CharSequence) input, '@', false)));
                        } else {
                            // Without SI parameters, the verify button and suggestions follow the
                            // presence of '@', but isInputValid ends as "non-blank", overwriting
                            // the inner '@' check. For example, "abc" leaves the verify button
                            // hidden yet isInputValid true.
                            viewModel.showVerifyButton.setValue(Boolean.FALSE);
                            if (StringsKt.trim((CharSequence) input).toString().length() > 0) {
                                viewModel.errorText.setValue("");
                                viewModel.showVerifyButton.setValue(Boolean.valueOf(StringsKt.contains((CharSequence) input, '@', false)));
                                viewModel.isInputValid.setValue(Boolean.valueOf(StringsKt.contains((CharSequence) input, '@', false)));
                                viewModel.isMobileNumber.setValue(Boolean.FALSE);
                                viewModel.showSuggestions.setValue(Boolean.valueOf(StringsKt.contains((CharSequence) input, '@', false)));
                            } else {
                                viewModel.isMobileNumber.setValue(Boolean.FALSE);
                            }
                            viewModel.showSuggestions.setValue(Boolean.valueOf(StringsKt.contains((CharSequence) input, '@', false)));
                            viewModel.isInputValid.setValue(Boolean.valueOf(StringsKt.trim((CharSequence) input).toString().length() > 0));
                        }
                    } else if (stateCase == 3) {
                        // Same handling as the previous state, with two additions. A non-blank
                        // text without '@' that isValidNumber accepts is also flagged as a mobile
                        // number, and a valid phone number sets both phone flags.
                        if (Utils.INSTANCE.getSIParams() != null) {
                            viewModel.isInputValid.setValue(Boolean.valueOf(StringsKt.trim((CharSequence) input).toString().length() > 0));
                            viewModel.infoText.setValue(viewModel.context.getString(StringIds.payu_vpa_supported_text));
                            viewModel.showInfoText.setValue(Boolean.TRUE);
                            viewModel.infoTextColor.setValue(Integer.valueOf(ColorIds.payu_color_0065ff));
                            viewModel.showSuggestions.setValue(Boolean.valueOf(StringsKt.contains((CharSequence) input, '@', false)));
                        } else {
                            viewModel.showVerifyButton.setValue(Boolean.FALSE);
                            if (StringsKt.trim((CharSequence) input).toString().length() > 0) {
                                viewModel.errorText.setValue("");
                                viewModel.showVerifyButton.setValue(Boolean.valueOf(StringsKt.contains((CharSequence) input, '@', false)));
                                viewModel.isInputValid.setValue(Boolean.valueOf(StringsKt.contains((CharSequence) input, '@', false)));
                                viewModel.isMobileNumber.setValue(Boolean.valueOf(!StringsKt.contains((CharSequence) input, '@', false) && Utils.INSTANCE.isValidNumber(input)));
                                viewModel.showSuggestions.setValue(Boolean.valueOf(StringsKt.contains((CharSequence) input, '@', false)));
                                if (Utils.INSTANCE.isValidPhoneNumber(input)) {
                                    viewModel.isPhoneNumberValid.setValue(Boolean.TRUE);
                                    viewModel.phoneNumberEntered.setValue(Boolean.TRUE);
                                }
                            } else {
                                viewModel.isMobileNumber.setValue(Boolean.FALSE);
                            }
                            viewModel.showSuggestions.setValue(Boolean.valueOf(StringsKt.contains((CharSequence) input, '@', false)));
                            viewModel.isInputValid.setValue(Boolean.valueOf(StringsKt.trim((CharSequence) input).toString().length() > 0));
                        }
                    } else if (stateCase == 4) {
                        viewModel.showVerifyButton.setValue(Boolean.FALSE);
                        viewModel.isPhoneNumberValid.setValue(Boolean.valueOf(Utils.INSTANCE.isValidPhoneNumber(input)));
                    }
                }
                // For UPI this runs after the state checks, whatever stateCase was. Each edit
                // resets the field background and stroke color, then refreshes handle suggestions
                // from the text after '@'.
                InputViewModel typeViewModel = self.viewModel;
                if ((typeViewModel != null ? typeViewModel.paymentType : null) == PaymentType.UPI) {
                    View view = self.inputLayout;
                    if (view != null) {
                        view.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
                    }
                    ViewUtils.INSTANCE.updateStrokeColor(self.requireContext(), self.inputLayout, ColorIds.payu_color_338f9dbd);
                    InputViewModel upiViewModel = self.viewModel;
                    if (upiViewModel != null) {
                        String input = String.valueOf(editable);
                        String previousText = self.previousText;
                        // atIndex and suffixStart are both the first '@' position. Text without
                        // '@' skips the suggestion update, leaving the previous filtered list
                        // unchanged.
                        int atIndex = StringsKt.indexOf((CharSequence) input, '@', 0, false);
                        if (StringsKt.contains((CharSequence) input, (CharSequence) "@", false)) {
                            ArrayList matchingHandles = new ArrayList();
                            String handleSuffix = null;
                            int suffixStart = StringsKt.indexOf((CharSequence) input, '@', 0, false);
                            if (StringsKt.contains((CharSequence) input, (CharSequence) "@", false)) {
                                // The suffix includes the '@' itself, for example "@ok" for
                                // "name@ok", and a handle matches only if it starts with that
                                // suffix.
                                handleSuffix = input.substring(suffixStart);
                            }
                            // Narrow the current suggestions while typing forward, otherwise search all handles
                            if (input.length() < previousText.length() || !StringsKt.startsWith(input, previousText, false)) {
                                // A shorter text, or one that does not extend the previous text,
                                // may match handles already filtered out, so the full list is
                                // searched again; deleting from "@okb" to "@ok" is one such case.
                                for (String handle : upiViewModel.allHandles) {

                                    if (StringsKt.startsWith(handle, handleSuffix, false)) {
                                        matchingHandles.add(handle);
                                    }
                                }
                            } else {
                                // Typing forward only lengthens the suffix, so every new match
                                // must already be in the filtered list.
                                for (String handle : upiViewModel.filteredHandles) {

                                    if (StringsKt.startsWith(handle, handleSuffix, false)) {
                                        matchingHandles.add(handle);
                                    }
                                }
                            }
                            // The filtered list object is kept and only its contents are replaced.
                            // Suggestions show only when at least one handle matched.
                            upiViewModel.filteredHandles.clear();
                            upiViewModel.filteredHandles.addAll(matchingHandles);
                            upiViewModel.showSuggestions.setValue(Boolean.valueOf(matchingHandles.size() > 0));
                            // An exact match between the suffix and a filtered handle counts as
                            // selecting that handle.
                            if (upiViewModel.filteredHandles.contains(input.subSequence(atIndex, input.length()).toString())) {
                                upiViewModel.onHandleSelected(input);
                                // The cursor jumps to the end only when the text extends the
                                // previous text. A shorter text cannot start with a longer
                                // previous text, so deletions leave the cursor alone.
                                if (input.subSequence(0, input.length() - 1).toString().equals(previousText) || StringsKt.startsWith(input, previousText, false)) {
                                    upiViewModel.cursorPosition.setValue(Integer.valueOf(input.length()));
                                }
                            }
                        }
                    }
                }
                // Applies to every payment type. When the edit appended exactly one character to
                // the previous text, the cursor is placed at the end; the empty check keeps the
                // substring end from going negative.
                String currentText = String.valueOf(editable);
                if (currentText.length() != 0 && currentText.subSequence(0, currentText.length() - 1).toString().equals(self.previousText) && self.inputEditText != null) {

                    self.inputEditText.setSelection(currentText.length());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                String input = String.valueOf(charSequence);
                ((GlobalVaultFragment) this.source).previousText = input;
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                // Every mode other than 0 and 1 stores the current text under "postalCode" in the
                // source's card details on each change, including partial and empty text.
                j cardView = (j) this.source;
                cardView.getCardDetails().put("postalCode", String.valueOf(charSequence));
                break;
            }
        }
    }
}
