// Stand-in for the com.cashfree payment server, on loopback (JDK HttpServer). It holds each
// session's checkout (order, payment methods, saved cards, UPI apps) that the example or a test
// gives it, records every payment and delete it gets, and answers each payment FAILED (unpaid)
// unless a test has approved the order. A QR payment is answered PENDING with the image of its UPI
// link (the link's bytes drawn as a grid of dots, not a scannable QR code); /checkout/status then
// answers the order SUCCESS once approved, PENDING until then. Point the code at it with the system
// property cashfree.base.url (CFNetworkUtil.BASE_URL_PROPERTY).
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

public final class CashfreeServer {
    private final HttpServer server;
    private final Map<String, JSONObject> checkouts = new ConcurrentHashMap<>();
    private final Set<String> approved = Collections.synchronizedSet(new HashSet<>());
    /** Every payment and delete request received, with its session headers. */
    public final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());

    public CashfreeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/checkout/", this::handle);
        server.start();
        System.setProperty("cashfree.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** The checkout of a session: {order, customer, features, payment_methods, upi_apps, saved_cards}. */
    public void putCheckout(String sessionId, JSONObject checkout) {
        checkouts.put(sessionId, checkout);
    }

    /** A test's own call: payments of this order succeed. */
    public void approve(String orderId) {
        approved.add(orderId);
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
