// Compile-only stand-in for Google Pay's task result (R8 name a), for a branch of a merged dispatcher that no job reaches.
package com.google.android.gms.wallet.contract;

public class a {
}
