// Compile-only stand-in for a commons-io output stream (R8 name d), type only.
package org.apache.commons.io.output;

public class d {
}
