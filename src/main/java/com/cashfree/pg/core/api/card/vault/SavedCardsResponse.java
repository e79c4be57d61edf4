/*
 * Turns a JSON array from the server into SavedCards entries. Each entry reads instrument_id,
 * instrument_display and an instrument_meta object holding bank name and network. All reads use
 * org.json opt methods, so an absent string key becomes "" rather than an exception.
 */
package com.cashfree.pg.core.api.card.vault;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The customer's saved cards, as the server lists them. */
public final class SavedCardsResponse {
    private final List<SavedCards> savedCards = new ArrayList<>();

    public SavedCardsResponse(JSONArray cards) {
        // A null array leaves the list empty. Otherwise the entries keep the array's order, one
        // per index.
        for (int index = 0; cards != null && index < cards.length(); index++) {
            savedCards.add(new SavedCards(cards.optJSONObject(index)));
        }
    }

    public SavedCards[] getSavedCards() {
        // Each call builds a new array, so a caller that changes it does not change the list held
        // here.
        return savedCards.toArray(new SavedCards[0]);
    }

    /** A saved card: its instrument id, the masked number and its bank and network. */
    public static final class SavedCards {
        private final String instrumentID;
        private final String instrumentDisplay;
        private final InstrumentMeta instrumentMeta;

        public SavedCards(JSONObject json) {
            instrumentID = json.optString("instrument_id");
            instrumentDisplay = json.optString("instrument_display");
            instrumentMeta = new InstrumentMeta(json.optJSONObject("instrument_meta"));
        }

        public String getInstrumentID() {
            return instrumentID;
        }

        public String getInstrumentDisplay() {
            return instrumentDisplay;
        }

        public InstrumentMeta getInstrumentMeta() {
            return instrumentMeta;
        }
    }

    public static final class InstrumentMeta {
        private final String cardBankName;
        private final String cardNetwork;

        InstrumentMeta(JSONObject json) {
            // A missing or non-object instrument_meta arrives as null, and both fields then become
            // "", which is the same value optString gives for a missing key.
            cardBankName = json == null ? "" : json.optString("card_bank_name");
            cardNetwork = json == null ? "" : json.optString("card_network");
        }

        public String getCardBankName() {
            return cardBankName;
        }

        public String getCardNetwork() {
            return cardNetwork;
        }
    }
}
