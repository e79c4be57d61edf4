/*
 * Builds a JSON request body holding mihpayid, a fixed channel of "SDK" and a nested deviceInfo
 * object that carries gaId. If a JSONException occurs, it is logged and the keys already added are
 * still returned as a string.
 */
package com.payu.india.Model;

import android.util.Log;

import com.payu.phonepe.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoRequest extends BaseRequest
{
    public String mihpayid;
    public String gaId;

    public final String toJson()
    {
        final JSONObject rootObject = new JSONObject();
        final JSONObject deviceInfo = new JSONObject();
        try
        {
            rootObject.put("mihpayid", this.mihpayid);
            rootObject.put("channel", "SDK");
            deviceInfo.put("gaId", this.gaId);
            rootObject.put("deviceInfo", deviceInfo);
        }
        catch (final JSONException jsonException)
        {
            // The exception is not rethrown, so toJson still returns the partly built rootObject.
            Log.v("DeviceIdRequest", jsonException.getMessage());
        }

        return rootObject.toString();
    }

    public DeviceInfoRequest()
    {
        super(0);
    }
}
