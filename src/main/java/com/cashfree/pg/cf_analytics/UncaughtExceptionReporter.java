/*
 * Process-wide crash handler: on construction it remembers the previous default handler and
 * installs itself. When enabled, it turns the throwable's cause chain into ExceptionRecord
 * entries. Only if some frame lies in a com.cashfree.pg class and a sessionId is set does it
 * serialise them into a fatal CrashRecord handed to AnalyticsService.instance. Whether or not it
 * reports, the crash is then passed on to the previous handler.
 */
package com.cashfree.pg.cf_analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;

import com.cashfree.pg.base.JsonConvertible;
import com.cashfree.pg.cf_analytics.crash.CrashRecord;
import com.cashfree.pg.cf_analytics.crash.CrashSeverity;
import com.cashfree.pg.cf_analytics.crash.ExceptionRecord;
import com.cashfree.pg.cf_analytics.crash.StackFrame;

public final class UncaughtExceptionReporter implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler defaultHandler;
    public boolean enabled = false;
    /**
     * Session key copied into the crash record; reporting is skipped while it is null.
     */
    public String sessionId;

    public UncaughtExceptionReporter() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (this.enabled) {
            long id = thread.getId();
            ArrayList exceptions = new ArrayList();
            boolean hasInApp = false;
            Throwable cause = throwable;

            // walk the cause chain, collecting every exception with its frames
            while (cause != null) {
                ArrayList frames = new ArrayList();
                StackTraceElement[] elements = cause.getStackTrace();
                int count = elements.length;

                // getStackTrace lists the innermost call first. A frame counts as in-app when its
                // class name contains com.cashfree.pg, and one such frame anywhere in the chain is
                // enough.
                for (int index = 0; index < count; ++index) {
                    StackTraceElement element = elements[index];
                    StackFrame frame = new StackFrame(
                        element.getMethodName(),
                        element.getLineNumber(),
                        element.getClassName(),
                        element.getFileName(),
                        element.getFileName()
                    );
                    String className = element.getClassName();
                    if (className.contains("com.cashfree.pg")) {
                        frame.inApp = true;
                        hasInApp = true;
                    }
                    frames.add(frame);
                }

                // After reversing, the last frame is the one where this throwable was raised.
                // Records are added outermost first, so the root cause ends up last.
                Collections.reverse(frames);
                exceptions.add(
                    new ExceptionRecord(
                        cause.getClass().getSimpleName(),
                        cause.getMessage(),
                        cause.getClass().getPackage() != null ? cause.getClass().getPackage().getName() : "unknown",
                        frames, id
                    )
                );
                cause = cause.getCause();
            }

            // only crashes passing through the SDK's own code are reported
            if (hasInApp && this.sessionId != null) {
                ((ExceptionRecord)exceptions.get(exceptions.size() - 1)).flagged = false;
                JSONArray jsonArray = new JSONArray();
                Iterator iterator = exceptions.iterator();

                while (iterator.hasNext()) {
                    JsonConvertible item = (JsonConvertible)iterator.next();
                    jsonArray.put(item.toJSON());
                }

                String exceptionValues = jsonArray.toString();
                String exceptionLevel = CrashSeverity.fatal.name();

                String exceptionCulprit;
                // The culprit comes from the root cause's raising frame. For a RuntimeException
                // wrapping an IOException thrown in com.example.Loader.load, it is "load in
                // com.example.Loader"; with no frames the fallback text is used.
                ExceptionRecord lastRecord = (ExceptionRecord)exceptions.get(exceptions.size() - 1);
                int stackTraceSize = lastRecord.frames.size();
                if (stackTraceSize > 0) {
                    StackFrame lastElement = (StackFrame)lastRecord.frames.get(stackTraceSize - 1);
                    exceptionCulprit = lastElement.methodName + " in " + lastElement.className;
                } else {
                    exceptionCulprit = "Unknown culprit - No stack traces available";
                }

                long currentTime = System.currentTimeMillis();

                CrashRecord mainRecord = new CrashRecord(
                    this.sessionId,
                    exceptionValues,
                    exceptionLevel,
                    exceptionCulprit,
                    currentTime
                );
                // Passing null means nothing follows the insert. The call needs
                // AnalyticsService.instance to be set, and it stores nothing unless reporting is
                // enabled there.
                AnalyticsService.instance.enqueueCrash(mainRecord, null);
            }
        }

        // Delegating keeps the platform's normal crash behaviour; with no earlier handler, the
        // process exits with status 10.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        } else {
            System.exit(10);
        }

    }

    /**
     * The holder idiom creates the single reporter, and so installs it, the first time INSTANCE is
     * accessed.
     */
    public static final class InstanceHolder {
        public static final UncaughtExceptionReporter INSTANCE = new UncaughtExceptionReporter();
    }
}
