/*
 * Callback contract whose onResult receives one Serializable result, whatever T is.
 */
package com.cashfree.pg.base;

import java.io.Serializable;

public interface SerializableCallback<T> {
    void onResult(Serializable response);
}
