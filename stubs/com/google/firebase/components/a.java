// Compile-only stand-in for Firebase's Component (R8 name a): f its factory.
package com.google.firebase.components;

public class a {
    public d f;
}
