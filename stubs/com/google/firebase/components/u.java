// Stand-in for Firebase's ComponentContainer (R8 name u).
package com.google.firebase.components;

public interface u {
}
