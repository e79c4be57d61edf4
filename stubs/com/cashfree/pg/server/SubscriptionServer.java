// Stand-in for the com.cashfree payment server's subscription API, on loopback
// (com.sun.net.httpserver). It holds the subscriptions a test or the example adds; each stays
// PENDING (unpaid) until that caller approves or declines it. start() points the SDK at it through
// the system property CFNetworkUtil.BASE_URL_PROPERTY.
//   POST /subscriptions/pay              (x-sub-session-id) -> {"data": {"uri": "upi://mandate?..."}}
//   GET  /subscriptions/{id}/status      (x-sub-session-id, x-api-version) -> {"subscription_id", "status"}
// Errors answer {"status": "FAILED", "message", "code", "type"}.
package com.cashfree.pg.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, String> subscriptionBySession = new ConcurrentHashMap<>();
    private final Map<String, String> statusBySubscription = new ConcurrentHashMap<>();
    /** Headers of the last status request. */
    public volatile Map<String, String> lastStatusHeaders;
    /** When set, status requests wait on it before answering. */
    public volatile CountDownLatch statusGate;

    private SubscriptionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/subscriptions/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        System.setProperty("cashfree.pg.base_url",
                "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static SubscriptionServer start() throws IOException {
        return new SubscriptionServer();
    }

    public void addSubscription(String sessionId, String subscriptionId) {
        subscriptionBySession.put(sessionId, subscriptionId);
        statusBySubscription.put(subscriptionId, "PENDING");
    }

    public void approve(String subscriptionId) {
        statusBySubscription.replace(subscriptionId, "SUCCESS");
    }

    public void decline(String subscriptionId) {
        statusBySubscription.replace(subscriptionId, "FAILED");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String subscription = subscriptionBySession.get(
                    String.valueOf(exchange.getRequestHeaders().getFirst("x-sub-session-id")));
            String[] path = exchange.getRequestURI().getPath().split("/");
            if (subscription == null) {
                reply(exchange, 401, error("subscription session is invalid", "session_invalid"));
            } else if ("POST".equals(exchange.getRequestMethod()) && path.length == 3 && "pay".equals(path[2])) {
                JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (body.optJSONObject("payment_method") == null
                        || body.getJSONObject("payment_method").optJSONObject("upi") == null) {
                    reply(exchange, 400, error("payment_method.upi is missing", "payment_method_invalid"));
                } else {
                    reply(exchange, 200, new JSONObject().put("data",
                            new JSONObject().put("uri", "upi://mandate?tr=" + subscription)));
                }
            } else if ("GET".equals(exchange.getRequestMethod()) && path.length == 4 && "status".equals(path[3])
                    && path[2].equals(subscription)) {
                Map<String, String> headers = new ConcurrentHashMap<>();
                exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
                lastStatusHeaders = headers;
                CountDownLatch gate = statusGate;
                if (gate != null) {
                    gate.await();
                }
                if (!"2025-01-01".equals(headers.get("x-api-version"))) {
                    reply(exchange, 400, error("x-api-version is not supported", "api_version_invalid"));
                } else {
                    reply(exchange, 200, new JSONObject().put("subscription_id", subscription)
                            .put("status", statusBySubscription.get(subscription)));
                }
            } else {
                reply(exchange, 404, error("no such request", "request_invalid"));
            }
        } catch (JSONException | InterruptedException e) {
            reply(exchange, 400, error(String.valueOf(e.getMessage()), "request_invalid"));
        }
    }

    private static JSONObject error(String message, String code) {
        JSONObject error = new JSONObject();
        try {
            error.put("status", "FAILED").put("message", message).put("code", code)
                    .put("type", "invalid_request_error");
        } catch (JSONException ignored) {
        }
        return error;
    }

    private static void reply(HttpExchange exchange, int code, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("cashfree.pg.base_url");
    }
}
