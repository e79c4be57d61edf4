// Stand-in for kotlinx.serialization's DeserializationStrategy under the app's R8 name (a): the descriptor of what it reads.
package kotlinx.serialization;

import kotlinx.serialization.descriptors.e;

public interface a<T> {
    e getDescriptor();
}
