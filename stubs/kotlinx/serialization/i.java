// Stand-in for kotlinx.serialization's SerializationException under the app's R8 name (i).
package kotlinx.serialization;

public class i extends IllegalArgumentException {
    public i(String message) {
        super(message);
    }
}
