/*
 * Posts JSON bodies to the payment server for a session and hands the parsed JSON reply to a
 * ResponseListener. post checks connectivity first and, when offline, calls onError right away on
 * the caller's thread. Otherwise the request runs on the executor and the outcome is posted back
 * through ThreadUtil.runOnUIThread. A 2xx status counts as success; any other status, or any
 * exception while connecting or parsing, goes to onError.
 */
package com.cashfree.pg.ui.hidden.dao;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.network.ConnectivityChecker;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The checkout's calls to the payment server: each posts a JSON body for a session on the executor
 * and hands the JSON answer, or an error, to the listener on the main thread.
 */
public final class AsyncDao {
    private final ExecutorService executor;
    private final ConnectivityChecker connectivityChecker;

    public AsyncDao(ExecutorService executor, ConnectivityChecker connectivityChecker) {
        this.executor = executor;
        this.connectivityChecker = connectivityChecker;
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkConnected(android.content.Context context) {
        // A null ConnectivityManager and no active network both count as offline.
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void post(CFSession session, String path, JSONObject body, ResponseListener listener) {
        if (!connectivityChecker.isNetworkConnected()) {
            listener.onError(CFUtil.getFailedResponse("no internet connection"));
            return;
        }
        executor.execute(() -> {
            JSONObject answer;
            boolean ok;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        CFNetworkUtil.getBaseUrl(session.getCFEnvironment()) + path).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                for (Map.Entry<String, String> header : CFNetworkUtil.getHeaders(session).entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Integer division keeps the hundreds digit: 201/100 is 2 and counts as success,
                // while 404/100 is 4 and makes the error body be read instead.
                ok = connection.getResponseCode() / 100 == 2;
                // The error stream can be null. read() then returns an empty string, new
                // JSONObject throws, and the catch turns that into a failed response.
                try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
                    answer = new JSONObject(read(in));
                }
            } catch (Exception e) {
                ok = false;
                // String.valueOf turns a null exception message into the text "null" instead of
                // throwing.
                answer = CFUtil.getFailedResponse(String.valueOf(e.getMessage()));
            }
            // These are copied into effectively final locals because the lambda below captures
            // them, while answer and ok are assigned in more than one branch.
            JSONObject result = answer;
            boolean success = ok;
            ThreadUtil.runOnUIThread(() -> {
                if (success) {
                    listener.onResponse(result);
                } else {
                    listener.onError(result);
                }
            });
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until the stream ends, when read returns -1; a null stream is read as empty.
        for (int count; in != null && (count = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, count);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    public interface ResponseListener {
        void onResponse(JSONObject response);

        void onError(JSONObject error);
    }
}
