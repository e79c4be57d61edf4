/*
 * Builds a JSON request body from eight string fields, each put under a key with the same name.
 * Any exception while building, including JSONException, makes toJson return null instead of a
 * string, so callers must handle null. Null fields add no key, because JSONObject.put with a null
 * value removes the mapping.
 */
package com.payu.india.Model;

import com.payu.phonepe.BaseRequest;

import org.json.JSONObject;

public final class PgRequest extends BaseRequest
{
    public String phone;
    public String deviceId;
    public String consent;
    public String paymentMode;
    public String pgTitle;
    public String pgDetails;
    public String ibiboCode;
    public String userCredential;

    public final String toJson()
    {
        try
        {
            final JSONObject object = new JSONObject();
            object.put("phone", this.phone);
            object.put("deviceId", this.deviceId);
            object.put("consent", this.consent);
            object.put("paymentMode", this.paymentMode);
            object.put("pgTitle", this.pgTitle);
            object.put("pgDetails", this.pgDetails);
            object.put("ibiboCode", this.ibiboCode);
            object.put("userCredential", this.userCredential);

            return object.toString();
        }
        catch (final Exception e)
        {
            return null;
        }
    }

    public PgRequest()
    {
        super(0);
    }
}
