// Stand-in for a kotlinx.serialization internal descriptor under the app's R8 name (d0): h(index) is the element's descriptor.
package kotlinx.serialization.internal;

import kotlinx.serialization.descriptors.e;

public interface d0 {
    e h(int index);
}
