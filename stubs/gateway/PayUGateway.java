// Stand-in for the payment gateway's servers, on loopback: the post service answers with the merchant's
// payment options and the user's quick-pay options that the example or a test gives it, and _payment
// answers each payment "failure" (unpaid) unless a test approved its transaction id.
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayUGateway {
    private final HttpServer server;
    private final Set<String> approved = ConcurrentHashMap.newKeySet();
    private volatile String paymentOptions = "[]";
    private volatile String quickPay = "[]";

    public PayUGateway() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/merchant/postservice", exchange -> answer(exchange, () -> postService(form(exchange))));
        server.createContext("/_payment", exchange -> answer(exchange, () -> payment(form(exchange))));
        server.start();
    }

    /** The base URL, for the payu.gateway setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The merchant's options: [{type, name, options: [{bankName, pg, bankCode}]}]. */
    public void setPaymentOptions(String json) {
        paymentOptions = json;
    }

    /** The user's quick-pay options: [{order, name, pg, bankCode}]. */
    public void setQuickPay(String json) {
        quickPay = json;
    }

    /** Marks the transaction as paid: its payment is answered "success". */
    public void approve(String txnid) {
        approved.add(txnid);
    }

    public void stop() {
        server.stop(0);
    }

    private String postService(Map<String, String> form) throws JSONException {
        String command = form.get("command");
        if ("payment_related_details_for_mobile_sdk".equals(command)) {
            if (form.getOrDefault("hash", "").isEmpty()) return new JSONObject().put("status", 0).put("msg", "Invalid hash").toString();
            return new JSONObject().put("status", 1).put("paymentOptions", new JSONArray(paymentOptions)).toString();
        }
        if ("get_quick_pay_options".equals(command)) {
            return new JSONObject().put("status", 1).put("quickPay", new JSONArray(quickPay)).toString();
        }
        return new JSONObject().put("status", 0).put("msg", "Unknown command " + command).toString();
    }

    private String payment(Map<String, String> form) throws JSONException {
        String txnid = form.get("txnid");
        boolean paid = txnid != null && approved.contains(txnid) && !form.getOrDefault("hash", "").isEmpty();
        return new JSONObject().put("status", paid ? "success" : "failure").put("txnid", txnid)
            .put("amount", form.get("amount")).put("mode", form.get("pg")).put("bankcode", form.get("bankcode"))
            .put("field9", paid ? "Transaction Completed Successfully" : "Transaction not paid").toString();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private interface Answer {
        String get() throws JSONException, IOException;
    }

    private static void answer(HttpExchange exchange, Answer answer) throws IOException {
        byte[] bytes;
        try {
            bytes = answer.get().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | IOException e) {
            bytes = ("{\"status\":0,\"msg\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
