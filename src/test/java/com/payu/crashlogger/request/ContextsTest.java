/*
 * Checks that OsContext has value equality and hash codes to match, and that Contexts prints its
 * app, device and OS parts with snake_case field names. The OS build value is left unchecked
 * between prefix and suffix because it is not one of the constructor's arguments.
 */
package com.payu.crashlogger.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContextsTest {
    @Test
    public void reportContextsPrintWithSnakeCaseKeys() {
        OsContext os = new OsContext("5.10", "15");
        assertEquals(os, new OsContext("5.10", "15"));
        assertEquals(os.hashCode(), new OsContext("5.10", "15").hashCode());
        String report = new Contexts(new AppContext("42", "com.ralrerel.app", "1.0"), new DeviceContext("google", "Google", "Pixel"), os).toString();
        assertTrue(report, report.startsWith("Contexts(app=App(app_build=42, app_identifier=com.ralrerel.app, app_version=1.0), "
            + "device=Device(brand=google, manufacturer=Google, model=Pixel), os=Os(build="));
        assertTrue(report, report.endsWith(", kernel_version=5.10, name=Android, version=15))"));
    }
}
