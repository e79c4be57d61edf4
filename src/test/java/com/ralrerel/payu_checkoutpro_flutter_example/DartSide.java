package com.ralrerel.payu_checkoutpro_flutter_example;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Plays the Dart side of the app's channels: sends messages to the plugins and returns their replies. */
public final class DartSide {
    public final BinaryMessenger messenger;

    public DartSide(MainActivity activity) {
        messenger = activity.getFlutterEngine().getDartExecutor().getDartSide();
    }

    public <T> T send(String channel, MessageCodec<T> codec, T message) {
        AtomicReference<T> answer = new AtomicReference<>();
        new BasicMessageChannel<>(messenger, channel, codec).send(message, answer::set);
        return answer.get();
    }

    /** Sends a method call and returns [result] on success, or [code, message, details] on error. */
    public Object invoke(String channel, String method, Object arguments) {
        AtomicReference<Object> answer = new AtomicReference<>();
        new MethodChannel(messenger, channel).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.set(java.util.Collections.singletonList(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer.set(java.util.Arrays.asList(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void notImplemented() {
                answer.set("not implemented");
            }
        });
        return answer.get();
    }

    /** Receives the calls that the native side sends to Dart on a channel, answering each with null. */
    public void listen(String channel, List<String> received) {
        new MethodChannel(messenger, channel).setMethodCallHandler((call, result) -> {
            received.add(call.method + " " + call.arguments);
            result.success(null);
        });
    }
}
