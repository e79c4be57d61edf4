// Compile-only stand-in for the Flutter embedding's KeyEventChannel and its response handler.
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
