/*
 * Holds the merchant's checkout flags, read from one JSON object into the nested CFFeaturesConfig,
 * whose constructor is package-private.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

import org.json.JSONObject;

/** The merchant's checkout features. */
public final class FeatureConfig {
    private final CFFeaturesConfig featuresConfig;

    public FeatureConfig(JSONObject json) {
        featuresConfig = new CFFeaturesConfig(json);
    }

    public CFFeaturesConfig getCFFeaturesConfig() {
        return featuresConfig;
    }

    public static final class CFFeaturesConfig {
        private final boolean fetchSavedCardEnabled;
        private final boolean nfcCardReadEnabled;
        private final boolean recordingAllowed;

        /**
         * Each flag is false when its key is missing or not a boolean; optBoolean also accepts the
         * strings "true" and "false" in any letter case.
         */
        CFFeaturesConfig(JSONObject json) {
            fetchSavedCardEnabled = json.optBoolean("saved_cards", false);
            nfcCardReadEnabled = json.optBoolean("nfc_card_read", false);
            recordingAllowed = json.optBoolean("recording_allowed", false);
        }

        public boolean isFetchSavedCardEnabled() {
            return fetchSavedCardEnabled;
        }

        public boolean isNfcCardReadEnabled() {
            return nfcCardReadEnabled;
        }

        public boolean isRecordingAllowed() {
            return recordingAllowed;
        }
    }
}
