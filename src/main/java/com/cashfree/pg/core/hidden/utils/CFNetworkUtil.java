/*
 * Resolves the server base URL, builds session headers and runs one blocking HTTP exchange that
 * returns the status code with a parsed JSON body. exchange publishes its open connection in a
 * caller-owned one-slot array, which SubsReconRequestHandler reads to cancel a request in flight;
 * both it and NetworkService call exchange from an executor thread.
 */
package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.api.CFSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Where the payment server is, and the headers of a session's requests. */
public final class CFNetworkUtil {
    /** Setting: a base URL that replaces the environment's (a payment-server stand-in on this machine). */
    public static final String BASE_URL_PROPERTY = "cashfree.base.url";

    private CFNetworkUtil() {
    }

    public static String getBaseUrl(CFSession.Environment environment) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        // An empty property counts as unset; any other value replaces the whole base, path
        // included.
        if (override != null && !override.isEmpty()) {
            return override;
        }
        // Any environment other than PRODUCTION, null included, gets the sandbox base.
        return environment == CFSession.Environment.PRODUCTION ? "https://api.cashfree.com/pg"
                : "https://sandbox.cashfree.com/pg";
    }

    public static Map<String, String> getHeaders(CFSession session) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("x-payment-session-id", session.getPaymentSessionID());
        headers.put("x-order-id", session.getOrderId());
        return headers;
    }

    /** The server's answer: its HTTP status and JSON body. */
    public static final class Reply {
        public final int code;
        public final JSONObject body;

        Reply(int code, JSONObject body) {
            this.code = code;
            this.body = body;
        }

        public boolean isSuccessful() {
            // Only 2xx is success; a 3xx that the connection did not follow counts as failure.
            return code >= 200 && code < 300;
        }
    }

    /**
     * Sends one request (a body makes it a POST) and reads the JSON reply. The connection is handed
     * to holder[0] while it is open, so that another thread can disconnect it.
     */
    public static Reply exchange(String url, Map<String, String> headers, JSONObject body,
                                 HttpURLConnection[] holder) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Set before any I/O, so a cancel on another thread can disconnect during the connect or
        // the write.
        holder[0] = connection;
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // A null body means GET; any body, even an empty object, means POST.
            connection.setRequestMethod(body == null ? "GET" : "POST");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // From 400 up the body comes from the error stream, which can be null; that leaves the
            // text empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        text.write(buffer, 0, n);
                    }
                }
            }
            String reply = text.toString("UTF-8");
            // An empty body becomes {}, so a bodiless reply still yields a Reply; text that is not
            // a JSON object throws JSONException to the caller.
            return new Reply(code, reply.isEmpty() ? new JSONObject() : new JSONObject(reply));
        } finally {
            // Runs on every exit, so the holder is cleared and a later cancel finds nothing to
            // disconnect.
            connection.disconnect();
            holder[0] = null;
        }
    }
}
