// Compile-only stand-in for Firebase's LibraryVersion (R8 name d), type only.
package com.google.firebase.platforminfo;

public class d {
}
