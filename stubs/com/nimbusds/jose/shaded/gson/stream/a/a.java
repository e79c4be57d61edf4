// Stand-in for a library type that is only declared as a field type.
package com.nimbusds.jose.shaded.gson.stream.a;

public final class a {
}
