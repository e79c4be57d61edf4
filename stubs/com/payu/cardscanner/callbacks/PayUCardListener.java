// Stand-in for the card scanner SDK's callback interface (no card scanner here); it has no members
// that the app calls.
package com.payu.cardscanner.callbacks;

public interface PayUCardListener {
}
