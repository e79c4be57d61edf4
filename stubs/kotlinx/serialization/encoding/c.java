// Stand-in for kotlinx.serialization's Decoder under the app's R8 names (c), with the members that
// com.payu.gpay.utils.OfferDecoder overrides or calls, in their exact signatures.
package kotlinx.serialization.encoding;

import kotlinx.serialization.descriptors.e;

public interface c {
    <T> T A(kotlinx.serialization.a<T> deserializer);

    byte B();

    short C();

    float D();

    double E();

    a g(e descriptor);

    boolean h();

    char j();

    int k(e descriptor);

    int n();

    String q();

    long r();

    boolean u();

    c x(e descriptor);
}
