/*
 * Boolean LiveData observer for SavedCardsFragment that finishes positioning the saved-cards list.
 * Type 0 reapplies the fragment's pendingPosition through updatePosition when the value is false.
 * On true, any other type does the following in order: copies the view model's selectedPosition
 * into pendingPosition, stores it in ViewUtils as the saved-card height for the current mode,
 * detaches the fragment's layout listener from the overlay, sets the header text and custom notes,
 * and applies the position. CardHeightLayoutListener stores itself as that layout listener and
 * attaches a type 1 instance of this class.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.CustomNote;
import com.payu.base.models.PaymentType;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIds;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.SavedCardsViewModel;

import java.util.ArrayList;

public final class SavedCardHeightObserver implements Observer {
    public final int type;
    public final SavedCardsFragment owner;

    public SavedCardHeightObserver(SavedCardsFragment savedCardsFragment, int i) {
        this.type = i;
        this.owner = savedCardsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is unboxed in both types, so a null emission throws.
        Boolean value = (Boolean) obj;
        switch (this.type) {
            case 0:
                if (!value.booleanValue()) {
                    SavedCardsFragment savedCardsFragment = this.owner;
                    SavedCardsViewModel savedCardsViewModel = savedCardsFragment.cardsViewModel;
                    if (savedCardsViewModel != null) {
                        // Uses the pendingPosition field on the fragment, which the type 1 branch
                        // writes.
                        savedCardsViewModel.updatePosition(savedCardsFragment.pendingPosition, savedCardsFragment.initiatedFrom);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (value.booleanValue()) {
                    SavedCardsFragment savedCardsFragment = this.owner;
                    SavedCardsViewModel savedCardsViewModel2 = savedCardsFragment.cardsViewModel;
                    // Becomes null when there is no view model, and that null is what gets stored
                    // and applied below.
                    savedCardsFragment.pendingPosition = savedCardsViewModel2 != null ? savedCardsViewModel2.selectedPosition : null;
                    // The position is stored as a height in ViewUtils: in the plain slot when
                    // hideAddCard or showManageCards is set, and in the with-add-card slot when
                    // both are false.
                    if (savedCardsFragment.hideAddCard || savedCardsFragment.showManageCards) {
                        ViewUtils.INSTANCE.setSavedCardHeight(savedCardsFragment.pendingPosition);
                    } else {
                        ViewUtils.INSTANCE.setSavedCardHeightWithAddCard(savedCardsFragment.pendingPosition);
                    }
                    View view = savedCardsFragment.transparentOverlay;
                    if (view != null) {
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // The listener reference here is the one CardHeightLayoutListener
                            // stored on the fragment. Removing it stops later layout passes from
                            // pushing heights again.
                            viewTreeObserver.removeOnGlobalLayoutListener(savedCardsFragment.layoutListener);
                        }
                    }
                    SavedCardsViewModel savedCardsViewModel3 = savedCardsFragment.cardsViewModel;
                    if (savedCardsViewModel3 != null) {
                        MutableLiveData headerText = savedCardsViewModel3.headerText;
                        Context context = savedCardsViewModel3.context;
                        // hideAddCard switches the header between the payu_saved_option and
                        // payu_saved_card strings.
                        if (savedCardsFragment.hideAddCard) {
                            headerText.setValue(context.getString(StringIds.payu_saved_option));
                        } else {
                            headerText.setValue(context.getString(StringIds.payu_saved_card));
                        }
                        // initiatedFrom must be non-null, because equals is called on it. Any
                        // value other than the literal tested maps to PaymentType.CARD.
                        PaymentType paymentType = !savedCardsFragment.initiatedFrom.equals("Sodexo") ? PaymentType.CARD : PaymentType.SODEXO;
                        MutableLiveData customNoteData = savedCardsViewModel3.customNoteData;
                        ArrayList<CustomNote> arrayList = null;
                        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                        if (apiLayer != null) {
                            BaseConfig config = apiLayer.getConfig();
                            if (config != null) {
                                arrayList = config.getCustomNoteDetails();
                            }
                        }
                        // The custom notes from config, or null when there is no API layer or
                        // config, are passed with the payment type to Utils, and its result
                        // becomes customNoteData.
                        customNoteData.setValue(Utils.INSTANCE.getCustomeNoteDetails$one_payu_ui_sdk_android_release(paymentType, arrayList));
                    }
                    SavedCardsViewModel savedCardsViewModel4 = savedCardsFragment.cardsViewModel;
                    if (savedCardsViewModel4 != null) {
                        // The position is applied last, after the header and notes are set.
                        savedCardsViewModel4.updatePosition(savedCardsFragment.pendingPosition, savedCardsFragment.initiatedFrom);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
