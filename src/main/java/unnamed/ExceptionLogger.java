package unnamed;

import android.util.Log;

/** Logs an exception under a tag, after the text that the caller starts the message with. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString());
    }
}
