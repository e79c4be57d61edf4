/*
 * Declares one contract: objects that report a text description.
 */
package com.cashfree.pg.base;

public interface Describable {
    String getDescription();
}
