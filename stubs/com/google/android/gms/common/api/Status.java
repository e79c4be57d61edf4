// Compile-only stand-in for Play services' Status.
package com.google.android.gms.common.api;

public class Status implements h {
}
