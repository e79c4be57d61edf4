// Compile-only stand-in for Play services' task implementation (R8 name y).
package com.google.android.gms.tasks;

public class y extends Task<Object> {
}
