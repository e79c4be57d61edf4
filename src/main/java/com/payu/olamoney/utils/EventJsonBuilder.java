/*
 * Builds the JSON string for one analytics event: transaction and merchant identifiers, the event
 * key and URL-encoded value, the host app's package and version name, a fixed SDK version and a
 * local timestamp. The single static method puts each field into a JSONObject and serialises it.
 * If the timestamp or version lookup fails, only that field is left empty; any other failure
 * returns an empty object.
 */
package com.payu.olamoney.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public abstract class EventJsonBuilder {

    public static String buildEventJson(Context context, String eventKey, String eventValue, String merchantKey, String txnId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("txnid", txnId);
            jsonObject.put("merchant_key", merchantKey);
            jsonObject.put("event_key", eventKey);
            // Encoded as UTF-8 form data, so a value such as a b is stored as a+b.
            jsonObject.put("event_value", URLEncoder.encode(eventValue, "UTF-8"));
            jsonObject.put("package_name", context.getPackageName());
            jsonObject.put("ola_money_sdk_version", "1.3.16");
            String processedDateStr = "";
            try {
                Date date = new Date(System.currentTimeMillis());
                String dateFormat = "yyyy-MM-dd HH:mm:ss";
                // Formats in the device's default zone and locale.
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                processedDateStr = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonObject.put("ts", processedDateStr);
            String versionName = "";
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            jsonObject.put("application_version", versionName);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building throws, so callers get {} instead of an exception.
        return "{}";
    }
}
