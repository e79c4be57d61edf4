/*
 * Holds three strings copied once from a Builder into final fields. Each Builder value starts as
 * null, so any value left unset stays null here.
 */
package com.payu.india.Model;

public final class PreferenceData {

    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public PreferenceData(Builder builder){
        this.firstValue = builder.firstValue;
        this.secondValue = builder.secondValue;
        this.thirdValue = builder.thirdValue;
    }

    public static final class Builder {
        public String firstValue = null;
        public String secondValue = null;
        public String thirdValue = null;
    }
}
