/*
 * Builds a JSON request body from a mobile number and a list of IFSC codes, with the values copied
 * from a mutable Builder into final fields. toJson always puts mobile. It adds an ifscCodes array
 * only when the list is non-null and has at least one entry.
 */
package com.payu.india.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MultiModeAdapter;

public final class IfscRequest {

    public final String mobile;
    public final ArrayList<String> ifscCodes;

    /**
     * The list reference is taken as it is, so later changes to the builder's list also show in
     * this request.
     */
    public IfscRequest(Builder builder){
        this.mobile = builder.mobile;
        this.ifscCodes = builder.ifscCodes;
    }

    public JSONObject toJson(){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mobile",mobile);
            if(ifscCodes != null){
                if(!ifscCodes.isEmpty()){
                    JSONArray ifscCodesArray = new JSONArray();
                    // Codes are copied in list order, and duplicates are kept.
                    for(String ifscCode : ifscCodes){
                        ifscCodesArray.put(ifscCode);
                    }
                    jsonObject.put("ifscCodes",ifscCodesArray);
                }
            }
        } catch (JSONException e) {
            // The error is only logged, and the object built so far is still returned.
            MultiModeAdapter.logJsonError(e, new StringBuilder("JSONException "), IfscRequest.class.getSimpleName());
        }

        return jsonObject;
    }

    public static final class Builder{
        public String mobile;
        public ArrayList<String> ifscCodes;
    }
}
