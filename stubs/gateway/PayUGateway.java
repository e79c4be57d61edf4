// Stand-in for the payment gateway's servers, on loopback: the post service answers with the merchant's
// payment options and the user's quick-pay options that the example or a test gives it, and _payment
// answers each payment "failure" (unpaid) unless a test approved its transaction id. Each call must carry
// the merchant's hash: sha512 of its hash string followed by the merchant's salt, as hex.
// It also validates offers (validate_offer_details) against the offers a test gives it, serves the
// NFC smart-card list, keeps the JSON body of each post-service call, and holds an RSA key pair
// whose private half decrypts what a PaymentEncryptor encrypted with its public half.
// Unsigned, it also answers a card's BIN (getBinInfo: its scheme, and the type, bank and EMI of the BINs
// a test gives it, with its category's convenience fees), a pay-later user's
// eligibility (get_checkout_details) and the user's saved-options login: the OTP that unlocks it
// (gv/verifyOtp, answering a token) and its logout (gv/logout, each request kept).
// It holds the users' open-loop wallets (balance and MPIN by phone): it answers a wallet's balance
// (olw/balance), pays from it with the right MPIN (olw/pay, paid only when the test approved the
// transaction and the balance covers the amount) and credits a paid payment's wallet recharge
// (wallet_recharge_amount, less the amount paid from it).
// Signed, it deletes a saved option from the quick-pay options (delete_payment_instrument, var2 its card
// token or bank code) and answers a saved meal card's balance (check_balance, var1 its card token).
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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
    private volatile String convenienceFees = "{}";
    private volatile String smartCardList;
    private volatile String cardBins = "[]";
    private final Map<String, JSONObject> requests = new ConcurrentHashMap<>();
    private final KeyPair keyPair;
    private volatile boolean userPersonalizedOffers;
    private volatile boolean quickPayEnabled;
    private final Set<String> eligiblePhones = ConcurrentHashMap.newKeySet();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final List<Map<String, String>> logouts = new ArrayList<>();
    private volatile String paymentInfo;
    private final Map<String, Double> walletBalances = new ConcurrentHashMap<>();
    private final Map<String, String> walletMPins = new ConcurrentHashMap<>();

    public PayUGateway() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/merchant/postservice", exchange -> answer(exchange, () -> postService(form(exchange))));
        server.createContext("/_payment", exchange -> answer(exchange, () -> payment(form(exchange))));
        server.createContext("/nfc/smartcard_list", this::smartCardList);
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/gv/verifyOtp", exchange -> answer(exchange, () -> verifyOtp(form(exchange))));
        server.createContext("/gv/logout", exchange -> answer(exchange, () -> logout(form(exchange))));
        server.createContext("/olw/balance", exchange -> answer(exchange, () -> walletBalance(form(exchange))));
        server.createContext("/olw/pay", exchange -> answer(exchange, () -> walletPay(form(exchange))));
        server.start();
    }

    /** The base URL, for the payu.gateway setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The merchant's options: [{type, name, options: [{bankName, pg, bankCode}]}]; an option may say bankDown (true). */
    public void setPaymentOptions(String json) {
        paymentOptions = json;
    }

    /**
     * The payment details' wallets, Sodexo cards and charges: {closedLoopWallet: {name}, closedLoopWalletList,
     * sodexoList, netBankingList, bnplList, walletList: [{bankCode, category, additionalCharge, name, balance}],
     * walletBalance: {balance}, upiDetails: {value}, gstDetails: {closedLoopWalletGst, sodexoGst, netBankingGst,
     * upiGst, bnplGst, walletGst}}.
     */
    public void setPaymentInfo(String json) {
        paymentInfo = json;
    }

    /** The open-loop wallet of the user with this phone: its balance and MPIN. */
    public void setWallet(String phone, double balance, String mPin) {
        walletBalances.put(phone, balance);
        walletMPins.put(phone, mPin);
    }

    /** The balance of the phone's wallet, or null when the phone has none. */
    public Double walletBalance(String phone) {
        return walletBalances.get(phone);
    }

    /**
     * The user's quick-pay options: [{order, name, pg, bankCode}]; a saved card also has its cardToken,
     * masked cardNumber and cardScheme, a meal card (pg SODEXO) its balance too.
     */
    public void setQuickPay(String json) {
        quickPay = json;
    }

    /**
     * The merchant's offers: [{offerKey, title, discountType (PERCENTAGE or FLAT), discount, minAmount,
     * bankCodes: [...]}]. An offer without bank codes is for every bank.
     */
    public void setOffers(String json) {
        offers = json;
    }

    /** The merchant's convenience fees by category: {category: {category, subCategory, charges: [...]}}. */
    public void setConvenienceFees(String json) {
        convenienceFees = json;
    }

    /**
     * The cards that the gateway knows by BIN: [{bin, cardType (CC or DC), issuingBank, isEmi, emi: {state (what the EMI
     * screen asks for), tenures: [{bankName, bankCode, months, interestRate}]}}]; another BIN is a credit card.
     */
    public void setCardBins(String json) {
        cardBins = json;
    }

    /** The NFC smart-card list that the gateway serves; none (404) until set. */
    public void setSmartCardList(String text) {
        smartCardList = text;
    }

    /** The JSON body of the last post-service call of the command (var2 of the payment details, var1 of an offer validation). */
    public JSONObject request(String command) {
        return requests.get(command);
    }

    /** The gateway's public key (X.509, Base64), for PaymentEncryptor. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** Decrypts a value that PaymentEncryptor encrypted (Base64 iv || AES-GCM ciphertext) under its RSA-encrypted key. */
    public String decrypt(String encryptedKey, String encryptedValue) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        byte[] aesKey = Base64.getDecoder().decode(rsa.doFinal(Base64.getDecoder().decode(encryptedKey)));
        byte[] ivAndText = Base64.getDecoder().decode(encryptedValue);
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, ivAndText, 0, 12));
        return new String(aes.doFinal(ivAndText, 12, ivAndText.length - 12), StandardCharsets.UTF_8);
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

    /** Whether the payment details say that the user has offers made for them. */
    public void setUserPersonalizedOffers(boolean available) {
        userPersonalizedOffers = available;
    }

    /** Whether the payment details say that the merchant's users may unlock their saved options. */
    public void setQuickPayEnabled(boolean enabled) {
        quickPayEnabled = enabled;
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
            JSONObject details = new JSONObject(form.getOrDefault("var2", "{}"));
            requests.put(command, details);
            if (!String.valueOf(form.get("txnid")).equals(details.optJSONObject("transactionDetails") == null ? null
                : details.getJSONObject("transactionDetails").optString("txnId"))) {
                return new JSONObject().put("status", 0).put("msg", "Transaction details do not match txnid").toString();
            }
            return new JSONObject().put("status", 1).put("paymentOptions", new JSONArray(paymentOptions))
                .put("userPersonalizedOffers", userPersonalizedOffers).put("quickPayEnabled", quickPayEnabled)
                .put("paymentInfo", paymentInfo == null ? null : new JSONObject(paymentInfo)).toString();
        }
        if ("get_quick_pay_options".equals(command)) {
            return new JSONObject().put("status", 1).put("quickPay", new JSONArray(quickPay)).toString();
        }
        if ("validate_offer_details".equals(command)) {
            JSONObject request = new JSONObject(form.get("var1"));
            requests.put(command, request);
            return validateOffer(request);
        }
        if ("get_checkout_details".equals(command)) {
            String phone = new JSONObject(form.get("var1")).getJSONObject("customerDetails").optString("mobile");
            boolean eligible = eligiblePhones.contains(phone);
            return new JSONObject().put("status", 1).put("eligible", eligible)
                .put("msg", eligible ? "Eligible" : "The user is not eligible for this option").toString();
        }
        if ("delete_payment_instrument".equals(command)) {
            if (!signed(form, "key", "command", "var1")) return new JSONObject().put("status", 0).put("msg", "Invalid hash").toString();
            requests.put(command, new JSONObject(form));
            return deleteSavedOption(form.get("var2"));
        }
        if ("check_balance".equals(command)) {
            if (!signed(form, "key", "command", "var1")) return new JSONObject().put("status", 0).put("msg", "Invalid hash").toString();
            JSONObject card = savedOption(new JSONArray(quickPay), form.get("var1"));
            return card == null || !card.has("balance") ? new JSONObject().put("status", 0).put("msg", "No such meal card").toString()
                : new JSONObject().put("status", 1).put("balance", card.getString("balance")).toString();
        }
        if ("getBinInfo".equals(command)) {
            return binInfo(form.getOrDefault("var2", ""));
        }
        return new JSONObject().put("status", 0).put("msg", "Unknown command " + command).toString();
    }

    /** The user's saved option that a token names: a card by its cardToken, another option by its bankCode. */
    private static JSONObject savedOption(JSONArray options, String token) throws JSONException {
        for (int i = 0; i < options.length(); i++) {
            JSONObject option = options.getJSONObject(i);
            if (option.optString("cardToken", option.optString("bankCode")).equals(token)) return option;
        }
        return null;
    }

    /** Drops the saved option that the token names from the user's quick-pay options. */
    private synchronized String deleteSavedOption(String token) throws JSONException {
        JSONArray options = new JSONArray(quickPay);
        JSONObject option = savedOption(options, token);
        if (option == null) return new JSONObject().put("status", 0).put("msg", "No saved option " + token).toString();
        JSONArray kept = new JSONArray();
        for (int i = 0; i < options.length(); i++) {
            if (options.get(i) != option) kept.put(options.get(i));
        }
        quickPay = kept.toString();
        return new JSONObject().put("status", 1).put("msg", "Saved option deleted").toString();
    }

    /** A card's scheme by the ranges of its first digits, its type, bank and EMI from the BINs given, and its category's fees. */
    private String binInfo(String bin) throws JSONException {
        if (!bin.matches("[0-9]{6}")) return new JSONObject().put("status", 0).put("msg", "Invalid BIN").toString();
        JSONObject known = new JSONObject();
        JSONArray bins = new JSONArray(cardBins);
        for (int i = 0; i < bins.length(); i++) {
            if (bin.equals(bins.getJSONObject(i).optString("bin"))) known = bins.getJSONObject(i);
        }
        int two = Integer.parseInt(bin.substring(0, 2));
        int four = Integer.parseInt(bin.substring(0, 4));
        String scheme = bin.startsWith("4") ? "VISA" : two >= 51 && two <= 55 || four >= 2221 && four <= 2720 ? "MAST"
            : two == 34 || two == 37 ? "AMEX" : two == 36 || two == 38 ? "DINR" : two == 35 ? "JCB"
            : bin.startsWith("6011") ? "DISCOVER"
            : two == 60 || two == 65 || two == 81 || two == 82 || bin.startsWith("508") ? "RUPAY" : two == 50 || two >= 56 && two <= 69 ? "MAES" : "";
        String cardType = known.optString("cardType", "CC");
        JSONObject fees = new JSONObject(convenienceFees);
        JSONObject answer = new JSONObject().put("status", 1).put("data", new JSONObject().put("bin", bin).put("cardType", cardType)
            .put("cardScheme", scheme).put("issuingBank", known.optString("issuingBank", "")).put("isEmi", known.optBoolean("isEmi"))
            .putOpt("emi", known.optJSONObject("emi")));
        if (fees.has(cardType)) answer.put("convenienceFee", new JSONObject().put(cardType, fees.getJSONObject(cardType)));
        return answer.toString();
    }

    /** The requested offers (all of them when auto-applied) that fit the amount and a bank code; their instant discounts add up. */
    private String validateOffer(JSONObject request) throws JSONException {
        double amount = request.getDouble("txnAmount");
        JSONArray requestedKeys = request.optJSONArray("offerKeys");
        JSONArray bankCodes = request.optJSONArray("bankCodes");
        JSONArray merchantOffers = new JSONArray(offers);
        JSONArray answered = new JSONArray();
        double discount = 0;
        for (int i = 0; i < merchantOffers.length(); i++) {
            JSONObject offer = merchantOffers.getJSONObject(i);
            if (requestedKeys != null ? !requestedKeys.toString().contains('"' + offer.getString("offerKey") + '"')
                : !request.optBoolean("autoApplyOffer")) continue;
            JSONArray offerBanks = offer.optJSONArray("bankCodes");
            boolean bankFits = offerBanks == null;
            for (int b = 0; offerBanks != null && bankCodes != null && b < bankCodes.length(); b++) {
                bankFits |= offerBanks.toString().contains('"' + bankCodes.getString(b) + '"');
            }
            boolean valid = bankFits && amount >= offer.optDouble("minAmount", 0);
            if (valid) {
                discount += "PERCENTAGE".equals(offer.optString("discountType"))
                    ? amount * offer.getDouble("discount") / 100 : offer.getDouble("discount");
            }
            answered.put(new JSONObject().put("offerKey", offer.getString("offerKey")).put("title", offer.optString("title"))
                .put("discountType", offer.optString("discountType")).put("minAmount", offer.optDouble("minAmount", 0))
                .put("offerType", "INSTANT").put("isValid", valid));
        }
        double additionalCharges = request.optDouble("merchantAdditionalCharges", 0);
        JSONObject result = new JSONObject().put("amount", amount).put("discountAmount", discount)
            .put("discountedAmount", amount - discount).put("payableAmount", amount - discount + additionalCharges)
            .put("isValid", discount > 0).put("message", discount > 0 ? "Offer applied" : "No offer applies to this payment")
            .put("offers", answered);
        JSONObject fees = new JSONObject(convenienceFees);
        return new JSONObject().put("status", 1).put("result", result).put("convenienceFee", fees)
            .put("isCCDCSupported", fees.has("CC") || fees.has("DC")).toString();
    }

    private void smartCardList(HttpExchange exchange) throws IOException {
        byte[] bytes = smartCardList == null ? new byte[0] : smartCardList.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(smartCardList == null ? 404 : 200, smartCardList == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String payment(Map<String, String> form) throws JSONException {
        String txnid = form.get("txnid");
        boolean signed = signed(form, "key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3",
            "udf4", "udf5", "", "", "", "", "");
        boolean paid = signed && txnid != null && approved.contains(txnid);
        if (paid && form.get("wallet_recharge_amount") != null) {
            walletBalances.merge(String.valueOf(form.get("phone")),
                Double.parseDouble(form.get("wallet_recharge_amount")) - Double.parseDouble(form.get("amount")), Double::sum);
        }
        return new JSONObject().put("status", paid ? "success" : "failure").put("txnid", txnid)
            .put("amount", form.get("amount")).put("mode", form.get("pg")).put("bankcode", form.get("bankcode"))
            .put("field9", paid ? "Transaction Completed Successfully" : signed ? "Transaction not paid" : "Invalid hash").toString();
    }

    private String walletBalance(Map<String, String> form) throws JSONException {
        Double balance = walletBalances.get(form.get("phone"));
        if (balance == null) return new JSONObject().put("status", 0).put("msg", "No wallet for this phone").toString();
        return new JSONObject().put("status", 1).put("balance", balance).toString();
    }

    /** A wrong MPIN is refused; else the payment's answer, paid (and the balance debited) when approved and covered. */
    private String walletPay(Map<String, String> form) throws JSONException {
        requests.put("olw/pay", new JSONObject(form));
        String phone = String.valueOf(form.get("phone"));
        if (!form.getOrDefault("mpin", "").equals(walletMPins.get(phone))) {
            return new JSONObject().put("status", 0).put("msg", "Incorrect MPIN").toString();
        }
        JSONObject result = new JSONObject(payment(form));
        double amount = Double.parseDouble(form.get("amount"));
        if ("success".equals(result.getString("status"))) {
            if (walletBalances.get(phone) >= amount) {
                walletBalances.merge(phone, -amount, Double::sum);
            } else {
                result.put("status", "failure").put("field9", "Insufficient wallet balance");
            }
        }
        return new JSONObject().put("status", 1).put("result", result.put("walletBalance", walletBalances.get(phone))).toString();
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
