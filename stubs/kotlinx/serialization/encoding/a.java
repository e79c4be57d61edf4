// Stand-in for kotlinx.serialization's CompositeDecoder under the app's R8 names (a), with the
// members that com.payu.gpay.utils.OfferDecoder overrides, in their exact signatures.
package kotlinx.serialization.encoding;

import kotlinx.serialization.descriptors.e;
import kotlinx.serialization.internal.d0;

public interface a {
    void a(e descriptor);

    short c(d0 descriptor, int index);

    float d(d0 descriptor, int index);

    char e(d0 descriptor, int index);

    long f(e descriptor, int index);

    byte l(d0 descriptor, int index);

    int o(e descriptor, int index);

    <T> T p(e descriptor, int index, kotlinx.serialization.a<T> deserializer, T previousValue);

    boolean s(e descriptor, int index);

    String t(e descriptor, int index);

    <T> T v(e descriptor, int index, kotlinx.serialization.a<T> deserializer, T previousValue);

    c y(d0 descriptor, int index);

    double z(e descriptor, int index);
}
