// Stand-in for a Firebase Messaging helper (R8 name F), compile-only.
package com.google.firebase.messaging;

public class F {
}
