// Stand-in for the payment gateway's servers, on loopback: the post service answers with the merchant's
// payment options and the user's quick-pay options that the example or a test gives it, and _payment
// answers each payment "failure" (unpaid) unless a test approved its transaction id. Each call must carry
// the merchant's hash: sha512 of its hash string followed by the merchant's salt, as hex. It also checks
// the merchant's offers for an option (check_offer_details, signed too), and, unsigned, a pay-later user's
// eligibility (get_checkout_details) and the user's saved-options login: the OTP that unlocks it
// (gv/verifyOtp, answering a token) and its logout (gv/logout, each request kept).
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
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
    private volatile String salt = "";
    private volatile String offers = "[]";
    private volatile boolean userPersonalizedOffers;
    private final Set<String> eligiblePhones = ConcurrentHashMap.newKeySet();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final List<Map<String, String>> logouts = new ArrayList<>();

    public PayUGateway() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/merchant/postservice", exchange -> answer(exchange, () -> postService(form(exchange))));
        server.createContext("/_payment", exchange -> answer(exchange, () -> payment(form(exchange))));
        server.createContext("/gv/verifyOtp", exchange -> answer(exchange, () -> verifyOtp(form(exchange))));
        server.createContext("/gv/logout", exchange -> answer(exchange, () -> logout(form(exchange))));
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

    /** The merchant's salt, which the hashes are made with. */
    public void setSalt(String salt) {
        this.salt = salt;
    }

    /** The hash that the merchant's server makes of a hash string: sha512(hashString + salt) in hex. */
    public static String hash(String hashString, String salt) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest((hashString + salt).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean signed(Map<String, String> form, String... fields) {
        StringBuilder hashString = new StringBuilder();
        for (String field : fields) hashString.append(form.getOrDefault(field, "")).append('|');
        return hash(hashString.toString(), salt).equals(form.get("hash"));
    }

    /** Marks the transaction as paid: its payment is answered "success". */
    public void approve(String txnid) {
        approved.add(txnid);
    }

    public void stop() {
        server.stop(0);
    }

    /** The merchant's offers: [{offerKey, title, description, category (a payment type), percent}]. */
    public void setOffers(String json) {
        offers = json;
    }

    /** Whether the payment details say that the user has offers made for them. */
    public void setUserPersonalizedOffers(boolean available) {
        userPersonalizedOffers = available;
    }

    /** A phone whose user is eligible for pay later. */
    public void addEligiblePhone(String phone) {
        eligiblePhones.add(phone);
    }

    /** The OTP sent to a phone, which unlocks the user's saved options. */
    public void setOtp(String phone, String otp) {
        otps.put(phone, otp);
    }

    /** The logout requests received, in order. */
    public List<Map<String, String>> logouts() {
        synchronized (logouts) {
            return new ArrayList<>(logouts);
        }
    }

    /** The first of the merchant's offers (var1) for the option's type (var3), or the user's pick (var5), on the amount (var2). */
    private String offer(Map<String, String> form) throws JSONException {
        double amount = Double.parseDouble(form.get("var2"));
        List<String> keys = Arrays.asList(form.getOrDefault("var1", "").split(","));
        JSONArray all = new JSONArray(offers);
        for (int i = 0; i < all.length(); i++) {
            JSONObject offer = all.getJSONObject(i);
            String key = offer.getString("offerKey");
            boolean picked = form.get("var5") == null ? keys.contains(key) : key.equals(form.get("var5"));
            if (picked && offer.getString("category").equals(form.get("var3"))) {
                double discount = Math.round(amount * offer.getDouble("percent")) / 100.0;
                return new JSONObject().put("status", 1).put("isValid", true).put("offerKey", key)
                    .put("title", offer.optString("title")).put("description", offer.optString("description"))
                    .put("category", offer.getString("category")).put("amount", amount).put("discount", discount)
                    .put("discountedAmount", amount - discount).toString();
            }
        }
        return new JSONObject().put("status", 1).put("isValid", false).put("amount", amount)
            .put("msg", "No offer applies to this payment option").toString();
    }

    /** The right OTP for the request's phone answers the user's token; a wrong one is refused (code 107). */
    private String verifyOtp(Map<String, String> form) throws JSONException {
        String phone = new JSONObject(form.get("request")).optString("phoneNo");
        String otp = otps.get(phone);
        if (otp == null || !otp.equals(form.get("otp"))) {
            return new JSONObject().put("status", 0).put("errorCode", 107).put("msg", "Incorrect OTP").toString();
        }
        return new JSONObject().put("status", 1).put("userToken", hash(phone, otp).substring(0, 32)).toString();
    }

    private String logout(Map<String, String> form) throws JSONException {
        synchronized (logouts) {
            logouts.add(form);
        }
        if (form.getOrDefault("userToken", "").isEmpty()) {
            return new JSONObject().put("status", 0).put("msg", "Invalid user token").toString();
        }
        return new JSONObject().put("status", 1).put("msg", "Logged out").toString();
    }

    private String postService(Map<String, String> form) throws JSONException {
        String command = form.get("command");
        if ("payment_related_details_for_mobile_sdk".equals(command)) {
            if (!signed(form, "key", "command", "var1")) return new JSONObject().put("status", 0).put("msg", "Invalid hash").toString();
            return new JSONObject().put("status", 1).put("paymentOptions", new JSONArray(paymentOptions))
                .put("userPersonalizedOffers", userPersonalizedOffers).toString();
        }
        if ("get_quick_pay_options".equals(command)) {
            return new JSONObject().put("status", 1).put("quickPay", new JSONArray(quickPay)).toString();
        }
        if ("check_offer_details".equals(command)) {
            if (!signed(form, "key", "command", "var1")) return new JSONObject().put("status", 0).put("msg", "Invalid hash").toString();
            return offer(form);
        }
        if ("get_checkout_details".equals(command)) {
            String phone = new JSONObject(form.get("var1")).getJSONObject("customerDetails").optString("mobile");
            boolean eligible = eligiblePhones.contains(phone);
            return new JSONObject().put("status", 1).put("eligible", eligible)
                .put("msg", eligible ? "Eligible" : "The user is not eligible for this option").toString();
        }
        return new JSONObject().put("status", 0).put("msg", "Unknown command " + command).toString();
    }

    private String payment(Map<String, String> form) throws JSONException {
        String txnid = form.get("txnid");
        boolean signed = signed(form, "key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3",
            "udf4", "udf5", "", "", "", "", "");
        boolean paid = signed && txnid != null && approved.contains(txnid);
        return new JSONObject().put("status", paid ? "success" : "failure").put("txnid", txnid)
            .put("amount", form.get("amount")).put("mode", form.get("pg")).put("bankcode", form.get("bankcode"))
            .put("field9", paid ? "Transaction Completed Successfully" : signed ? "Transaction not paid" : "Invalid hash").toString();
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
