/*
 * Checks the event JSON built by EventJsonBuilder.buildEventJson. The value is form-URL-encoded,
 * so "a b&c" becomes "a+b%26c". The package name and a 19-character timestamp are added. A null
 * value yields the string {} instead of an event.
 */
package com.payu.olamoney.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventJsonBuilderTest {
    @Test
    public void eventValueIsUrlEncodedAndAMissingOneGivesAnEmptyEvent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject event = new JSONObject(EventJsonBuilder.buildEventJson(context, "payment", "a b&c", "mkey", "txn1"));
        assertEquals("a+b%26c", event.getString("event_value"));
        assertEquals(context.getPackageName(), event.getString("package_name"));
        assertEquals("1.3.16", event.getString("ola_money_sdk_version"));
        assertEquals(19, event.getString("ts").length());
        assertEquals("{}", EventJsonBuilder.buildEventJson(context, "payment", null, "mkey", "txn1"));
    }
}
