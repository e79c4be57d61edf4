package com.cashfree.pg.ui.hidden.checkout;

import java.util.HashMap;

/** Parameters of a checkout event. */
public final class EventParamMap extends HashMap<String, String> {
}
