// Stand-in for the com.cashfree payment server, on loopback (JDK HttpServer). It holds each
// session's checkout (order, payment methods, saved cards, UPI apps, methods used before) that the example or a test
// gives it, records every payment and delete it gets, and answers each payment FAILED (unpaid)
// unless a test has approved the order. A QR payment is answered PENDING with the image of its UPI
// link (the link's bytes drawn as a grid of dots, not a scannable QR code); /checkout/status then
// answers the order SUCCESS once approved, PENDING until then. Point the code at it with the system
// property cashfree.base.url (CFNetworkUtil.BASE_URL_PROPERTY).
// A card payment that asks for the OTP step in the SDK (authentication native_otp) is answered
// PENDING with action OTP, the OTP's length and the bank page's URL; the server draws a fresh OTP,
// which a test reads with otp(order) as the customer's phone would. /checkout/otp/submit answers
// the right OTP SUCCESS or FAILED (approved or not) and refuses a wrong one (400);
// /checkout/otp/resend draws a new OTP, the old one no longer passes.
// Subscriptions: each added subscription (its session id and subscription id) stays PENDING (unpaid)
// until a test approves or declines it. POST /subscriptions/pay (x-sub-session-id) answers
// {"data": {"uri": "upi://mandate?..."}}; GET /subscriptions/{id}/status (x-sub-session-id,
// x-api-version 2025-01-01) answers {"subscription_id", "status"}.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public final class CashfreeServer {
    private final HttpServer server;
    private final Map<String, JSONObject> checkouts = new ConcurrentHashMap<>();
    private final Set<String> approved = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Every payment and delete request received, with its session headers. */
    public final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, String> subscriptionBySession = new ConcurrentHashMap<>();
    private final Set<String> declined = Collections.synchronizedSet(new HashSet<>());
    /** Headers of the last subscription status request. */
    public volatile Map<String, String> lastStatusHeaders;
    /** When set, subscription status requests wait on it before answering. */
    public volatile CountDownLatch statusGate;

    public CashfreeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/checkout/", this::handle);
        server.createContext("/subscriptions/", this::handleSubscription);
        server.start();
        System.setProperty("cashfree.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** The checkout of a session: {order, customer, features, payment_methods, upi_apps, saved_cards, quick_checkout}. */
    public void putCheckout(String sessionId, JSONObject checkout) {
        checkouts.put(sessionId, checkout);
    }

    /** A test's own call: payments of this order succeed. */
    public void approve(String orderId) {
        approved.add(orderId);
    }

    /** The OTP that the customer of this order was last sent. */
    public String otp(String orderId) {
        return otps.get(orderId);
    }

    public void addSubscription(String sessionId, String subscriptionId) {
        subscriptionBySession.put(sessionId, subscriptionId);
    }

    /** A test's own call: the subscription's authorisation fails. */
    public void decline(String subscriptionId) {
        declined.add(subscriptionId);
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("cashfree.base.url");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String sessionId = exchange.getRequestHeaders().getFirst("x-payment-session-id");
        String orderId = exchange.getRequestHeaders().getFirst("x-order-id");
        JSONObject checkout = sessionId == null ? null : checkouts.get(sessionId);
        try {
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath();
            if (checkout == null) {
                answer(exchange, 404, new JSONObject().put("status", "FAILED").put("message", "unknown payment session"));
            } else if (path.equals("/checkout/config")) {
                answer(exchange, 200, checkout);
            } else if (path.equals("/checkout/pay")) {
                requests.add(body.put("order_id", orderId));
                boolean paid = approved.contains(orderId);
                if ("native_otp".equals(body.optString("authentication"))) {
                    answerOtp(exchange, orderId, "OTP sent to the mobile number registered with the bank");
                    return;
                }
                if ("QR_CODE".equals(body.optString("payment_mode"))) {
                    answer(exchange, 200, new JSONObject().put("order_id", orderId).put("status", "PENDING")
                            .put("qr_code", qrImage("upi://pay?tr=" + orderId)));
                    return;
                }
                answer(exchange, 200, new JSONObject().put("order_id", orderId).put("status", paid ? "SUCCESS" : "FAILED")
                        .put("message", paid ? "payment successful" : "payment not authorised"));
            } else if (path.equals("/checkout/status")) {
                boolean paid = approved.contains(orderId);
                answer(exchange, 200, new JSONObject().put("order_id", orderId).put("status", paid ? "SUCCESS" : "PENDING"));
            } else if (path.equals("/checkout/otp/submit") && otps.containsKey(orderId)) {
                requests.add(body.put("order_id", orderId));
                if (!otps.get(orderId).equals(body.optString("otp"))) {
                    answer(exchange, 400, new JSONObject().put("status", "FAILED").put("message", "OTP is incorrect")
                            .put("code", "otp_invalid").put("type", "invalid_request_error"));
                    return;
                }
                otps.remove(orderId);
                boolean paid = approved.contains(orderId);
                answer(exchange, 200, new JSONObject().put("order_id", orderId).put("status", paid ? "SUCCESS" : "FAILED")
                        .put("message", paid ? "payment successful" : "payment not authorised"));
            } else if (path.equals("/checkout/otp/resend") && otps.containsKey(orderId)) {
                answerOtp(exchange, orderId, "OTP sent again");
            } else if (path.equals("/checkout/saved_cards/delete")) {
                requests.add(body.put("order_id", orderId));
                JSONArray cards = checkout.optJSONArray("saved_cards");
                JSONArray kept = new JSONArray();
                for (int index = 0; cards != null && index < cards.length(); index++) {
                    if (!cards.getJSONObject(index).optString("instrument_id").equals(body.optString("instrument_id"))) {
                        kept.put(cards.get(index));
                    }
                }
                checkout.put("saved_cards", kept);
                answer(exchange, 200, new JSONObject().put("status", "OK"));
            } else {
                answer(exchange, 404, new JSONObject().put("status", "FAILED").put("message", "not found"));
            }
        } catch (org.json.JSONException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
        }
    }

    /** Draws a fresh six-digit OTP for the order (never the one before) and asks for it. */
    private void answerOtp(HttpExchange exchange, String orderId, String message) throws IOException, org.json.JSONException {
        String otp;
        do {
            otp = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
        } while (otp.equals(otps.get(orderId)));
        otps.put(orderId, otp);
        answer(exchange, 200, new JSONObject().put("order_id", orderId).put("status", "PENDING").put("action", "OTP")
                .put("otp_length", otp.length()).put("message", message)
                .put("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/checkout/authenticate/" + orderId));
    }

    /** The link's bytes as a PNG grid of black and white dots, base64. */
    private static String qrImage(String link) throws IOException {
        byte[] bytes = link.getBytes(StandardCharsets.UTF_8);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, bytes.length, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int row = 0; row < bytes.length; row++) {
            for (int bit = 0; bit < 8; bit++) {
                image.setRGB(bit, row, (bytes[row] >> bit & 1) == 1 ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private void handleSubscription(HttpExchange exchange) throws IOException {
        String subscription = subscriptionBySession.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-sub-session-id")));
        String[] path = exchange.getRequestURI().getPath().split("/");
        try {
            if (subscription == null) {
                answer(exchange, 401, subscriptionError("subscription session is invalid", "session_invalid"));
            } else if (exchange.getRequestMethod().equals("POST") && path.length == 3 && path[2].equals("pay")) {
                JSONObject method = new JSONObject(read(exchange.getRequestBody())).optJSONObject("payment_method");
                answer(exchange, method == null || method.optJSONObject("upi") == null
                        ? 400 : 200, method == null || method.optJSONObject("upi") == null
                        ? subscriptionError("payment_method.upi is missing", "payment_method_invalid")
                        : new JSONObject().put("data", new JSONObject().put("uri", "upi://mandate?tr=" + subscription)));
            } else if (exchange.getRequestMethod().equals("GET") && path.length == 4 && path[2].equals(subscription)
                    && path[3].equals("status")) {
                Map<String, String> headers = new ConcurrentHashMap<>();
                exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
                lastStatusHeaders = headers;
                CountDownLatch gate = statusGate;
                if (gate != null) {
                    gate.await();
                }
                String status = approved.contains(subscription) ? "SUCCESS" : declined.contains(subscription) ? "FAILED" : "PENDING";
                answer(exchange, "2025-01-01".equals(headers.get("x-api-version")) ? 200 : 400,
                        new JSONObject().put("subscription_id", subscription).put("status", status));
            } else {
                answer(exchange, 404, subscriptionError("not found", "request_invalid"));
            }
        } catch (org.json.JSONException | InterruptedException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
        }
    }

    private static JSONObject subscriptionError(String message, String code) throws org.json.JSONException {
        return new JSONObject().put("status", "FAILED").put("message", message).put("code", code)
                .put("type", "invalid_request_error");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.size() == 0 ? "{}" : out.toString(StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int code, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
