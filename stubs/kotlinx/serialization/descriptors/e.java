// Stand-in for kotlinx.serialization's SerialDescriptor under the app's R8 name (e): c() is isNullable.
package kotlinx.serialization.descriptors;

public interface e {
    boolean c();
}
