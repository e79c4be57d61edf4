// Stand-in for the payment gateway's OTP-assist endpoints, on loopback (com.sun.net.httpserver).
// Paths start with the host's first label ("secure", "info", "test"), as the setting
// payu.otpassist.gateway maps them. It holds the card's answer that a test or the example gives it
// and answers every payment unpaid (pending, or failed at the OTP) unless approve(txnid) was called.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * handle runs every request under the object's lock, which it shares with approve and decline, so
 * a test can change the public fields between requests. It logs the request, parses the form body
 * and routes by path suffix. _payment goes to initiate once any pending timeouts are used up;
 * initiate numbers a reference (ref1, ref2, …) and maps it to the txnid. /otp goes to otp, which
 * looks that txnid up again by reference. /sdk/transaction goes to status. Any other path gets a
 * cancelled answer.
 */
public final class PayUOtpGateway {
    /** The card's answer to an initiate call. */
    public String enrollment = "Enrolled";
    public boolean nativeOtp = true;
    public String issuingBank = "HDFC Bank";
    public String issuerUrl = "";
    public String acsHtml = "";
    public String otp = "123456";
    public int otpAttempts = 3;
    public int resends = 2;
    /** How many of the next initiate calls time out at the gateway (a 504 page instead of JSON). */
    public int timeouts;
    /** The merchant's salt, for checking the status call's signature. */
    public String salt = "salt";
    /** Each request as "METHOD path body", and the headers of the last one. */
    public final List<String> requests = new ArrayList<>();
    public com.sun.net.httpserver.Headers lastHeaders;

    private final Set<String> approved = new HashSet<>();
    private final Set<String> declined = new HashSet<>();
    private final Map<String, String> txnOfReference = new HashMap<>();
    private final HttpServer server;

    public PayUOtpGateway() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("payu.otpassist.gateway", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public synchronized void approve(String txnid) {
        approved.add(txnid);
    }

    public synchronized void decline(String txnid) {
        declined.add(txnid);
    }

    public void stop() {
        System.clearProperty("payu.otpassist.gateway");
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        // Keeps the first path segment with both slashes, so that initiate's OTP and term URLs
        // point back under the same label. For example, /secure/_payment gives indexOf('/', 1) = 7
        // and so /secure/.
        String host = path.substring(0, path.indexOf('/', 1) + 1);
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
        lastHeaders = exchange.getRequestHeaders();
        Map<String, String> form = form(body);
        int code = 200;
        String answer;
        try {
            if (path.endsWith("/_payment") && timeouts > 0) {
                timeouts--;
                code = 504;
                answer = "<html>Gateway Time-out</html>";
            } else if (path.endsWith("/_payment")) {
                answer = initiate(form, "http://127.0.0.1:" + server.getAddress().getPort() + host);
            } else if (path.endsWith("/otp")) {
                answer = otp(form);
            } else if (path.endsWith("/sdk/transaction")) {
                answer = status(body, exchange.getRequestHeaders().getFirst("date"), exchange.getRequestHeaders().getFirst("authorization"));
                if (answer == null) {
                    code = 401;
                    answer = "{\"status\":0,\"msg\":\"Invalid signature\"}";
                }
            } else {
                answer = "{\"status\":\"cancelled\"}";
            }
        } catch (Exception e) {
            code = 500;
            answer = "{\"error\":\"" + e + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String initiate(Map<String, String> form, String base) throws Exception {
        String txnid = form.get("txnid");
        String reference = "ref" + (txnOfReference.size() + 1);
        txnOfReference.put(reference, txnid);
        JSONObject meta = new JSONObject().put("referenceId", reference).put("txnid", txnid)
                .put("txnStatus", approved.contains(txnid) ? "success" : "pending").put("unmappedStatus", enrollment);
        JSONObject bin = new JSONObject().put("pureS2SSupported", nativeOtp).put("issuingBank", issuingBank).put("category", "creditcard");
        JSONObject result = new JSONObject().put("otpPostUrl", nativeOtp ? base + "ResponseHandler/otp" : "")
                .put("issuerUrl", issuerUrl)
                .put("acsTemplate", Base64.getEncoder().encodeToString(acsHtml.getBytes(StandardCharsets.UTF_8)))
                .put("postToBank", new JSONObject().put("MD", "md-" + reference).put("PaReq", "pareq-" + reference).put("TermUrl", base + "term"));
        return new JSONObject().put("metaData", meta).put("binData", bin).put("result", result).toString();
    }

    private String otp(Map<String, String> form) throws Exception {
        String reference = form.get("referenceId");
        JSONObject meta = new JSONObject().put("referenceId", reference).put("txnid", txnOfReference.get(reference));
        if ("true".equals(form.get("resendOtp"))) {
            resends--;
            meta.put("resendOtp", new JSONObject().put("status", "success").put("attemptsLeft", resends)).put("message", "OTP sent");
            return new JSONObject().put("metaData", meta).toString();
        }
        String status;
        if (!otp.equals(form.get("otp"))) {
            otpAttempts--;
            status = "failed";
            meta.put("message", "Incorrect OTP, please try again");
        } else if (approved.contains(txnOfReference.get(reference))) {
            status = "success";
            meta.put("message", "Payment successful");
        } else {
            otpAttempts = 0;
            status = "failed";
            meta.put("message", "Payment declined");
        }
        meta.put("submitOtp", new JSONObject().put("status", status).put("attemptsLeft", otpAttempts));
        return new JSONObject().put("metaData", meta).toString();
    }

    /** The status of each asked transaction, if the request is signed with the merchant's salt and dated now. */
    private String status(String body, String date, String authorization) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest((body + "|" + date + "|" + salt).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        if (authorization == null || !authorization.contains("signature=\"" + hex + "\"")) return null;
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Accepts a date up to 15 minutes either side of now. A date that does not parse throws,
        // and handle answers that with a 500.
        if (Math.abs(format.parse(date).getTime() - System.currentTimeMillis()) > 15 * 60_000) return null;
        JSONArray ids = new JSONObject(body).getJSONArray("txnId");
        JSONArray result = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            String txnid = ids.getString(i);
            String status = approved.contains(txnid) ? "success" : declined.contains(txnid) ? "failure" : "pending";
            result.put(new JSONObject().put("txnid", txnid).put("status", status));
        }
        return new JSONObject().put("status", 1).put("result", result).toString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
