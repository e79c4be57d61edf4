/*
 * Holds the parameters of one payment post as plain mutable fields. e, in the same package, reads
 * them to build the form-encoded post data. In e a field left null is never posted, key,
 * firstName, email, txnId, amount, productInfo, surl, furl and hash must be non-empty, and every
 * other field is optional. Nothing here checks a value; all checking happens when e builds the
 * post.
 */
package com.payu.paymentparamhelper;

/** The parameters of a post to the gateway, as the payment page and the hash builder read them. */
public class d {
    /**
     * Posted as "key"; if it is null or empty, e stops with error 5001 before any optional field
     * is read.
     */
    private String key;
    /**
     * Posted as "user_credentials" when non-null.
     */
    private String userCredentials;
    /**
     * Posted as "firstname"; it is mandatory in e, and e checks it after key, txnid, amount and
     * productinfo.
     */
    private String firstName;
    /**
     * Posted as "email"; it is mandatory in e.
     */
    private String email;
    /**
     * Posted as "phone" when non-null; it is optional, so an empty string is still posted as
     * "phone=".
     */
    private String phone;
    private String deviceDetails;
    /**
     * Posted as "user_token" when non-null.
     */
    private String userToken;
    /**
     * Posted as "offer_key" when non-null.
     */
    private String offerKey;
    /**
     * Posted as "sku_cart_details" when non-null.
     */
    private String skuCartDetails;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUserCredentials() {
        return userCredentials;
    }

    public void setUserCredentials(String userCredentials) {
        this.userCredentials = userCredentials;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(String deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getOfferKey() {
        return offerKey;
    }

    public void setOfferKey(String offerKey) {
        this.offerKey = offerKey;
    }

    public String getSkuCartDetails() {
        return skuCartDetails;
    }

    public void setSkuCartDetails(String skuCartDetails) {
        this.skuCartDetails = skuCartDetails;
    }

    // The rest of a payment's params, set by the UPI SDK's params parser; e, which makes the post
    // data, reads them.
    String productInfo, txnId, amount, surl, furl, udf1, udf2, udf3, udf4, udf5, hash, lookupId, cardNumber, cvv,
            expiryMonth, expiryYear, nameOnCard, cardToken, cardBin, subventionAmount, notifyURL, splitPaymentDetails,
            beneficiaryAccountNumber, ifscCode, bankCode, subventionEligibility, twidCustomerHash, sodexoSourceId,
            walletUrn, category, vpa, paymentCode, cardHash, cardMask, additionalCharges, percentageAdditionalCharges,
            lastName, address1, address2, city, state, country, zipCode, partnerWebhookSuccess, partnerWebhookFailure;
    /**
     * Boxed so that "not set" is null and e leaves the field out. The setters take int, so once
     * set, even 0 is posted as "0".
     */
    Integer storeCard, saveSodexoCard, cardTokenType;
    /**
     * When non-null, e adds the fields si, si_details, free_trial, cc_card_type, cc_category and,
     * if a beneficiary is set, beneficiarydetail.
     */
    com.payu.paymentparamhelper.siparams.b siParams;
    /**
     * When non-null, e turns each product into one JSON object of a "products" array.
     */
    java.util.ArrayList<i> productsList;

    public void setProductInfo(String productInfo) { this.productInfo = productInfo; }
    public void setTxnId(String txnId) { this.txnId = txnId; }
    /**
     * Posted exactly as given; e neither parses nor formats it, and an empty string counts as
     * missing.
     */
    public void setAmount(String amount) { this.amount = amount; }
    public void setSurl(String surl) { this.surl = surl; }
    public void setFurl(String furl) { this.furl = furl; }
    public void setUdf1(String udf1) { this.udf1 = udf1; }
    public void setUdf2(String udf2) { this.udf2 = udf2; }
    public void setUdf3(String udf3) { this.udf3 = udf3; }
    public void setUdf4(String udf4) { this.udf4 = udf4; }
    public void setUdf5(String udf5) { this.udf5 = udf5; }
    /**
     * Mandatory; e posts this value as given and does not compute it.
     */
    public void setHash(String hash) { this.hash = hash; }
    public void setLookupId(String lookupId) { this.lookupId = lookupId; }
    /**
     * Posted as "card_number"; no check of digits or length is made here or in e.
     */
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public void setCvv(String cvv) { this.cvv = cvv; }
    public void setExpiryMonth(String expiryMonth) { this.expiryMonth = expiryMonth; }
    public void setExpiryYear(String expiryYear) { this.expiryYear = expiryYear; }
    public void setNameOnCard(String nameOnCard) { this.nameOnCard = nameOnCard; }
    /**
     * Autoboxed into the Integer field, which makes store_card present in the post from then on.
     */
    public void setStoreCard(int storeCard) { this.storeCard = storeCard; }
    public void setCardToken(String cardToken) { this.cardToken = cardToken; }
    public void setCardBin(String cardBin) { this.cardBin = cardBin; }
    public void setSubventionAmount(String subventionAmount) { this.subventionAmount = subventionAmount; }
    public void setNotifyURL(String notifyURL) { this.notifyURL = notifyURL; }
    public void setSplitPaymentDetails(String splitPaymentDetails) { this.splitPaymentDetails = splitPaymentDetails; }
    public void setBeneficiaryAccountNumber(String beneficiaryAccountNumber) { this.beneficiaryAccountNumber = beneficiaryAccountNumber; }
    /**
     * e posts it under the name "beneficiary_ifsc".
     */
    public void setIfscCode(String ifscCode) { this.ifscCode = ifscCode; }
    /**
     * When non-null, this replaces the payment mode that e would otherwise post as "bankcode".
     */
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    /**
     * Kept by reference, so changes made to it before e builds the post show in the post data.
     */
    public void setSiParams(com.payu.paymentparamhelper.siparams.b siParams) { this.siParams = siParams; }
    public void setSaveSodexoCard(int saveSodexoCard) { this.saveSodexoCard = saveSodexoCard; }
    public void setCardTokenType(int cardTokenType) { this.cardTokenType = cardTokenType; }
    public void setSubventionEligibility(String subventionEligibility) { this.subventionEligibility = subventionEligibility; }
    public void setTwidCustomerHash(String twidCustomerHash) { this.twidCustomerHash = twidCustomerHash; }
    public void setSodexoSourceId(String sodexoSourceId) { this.sodexoSourceId = sodexoSourceId; }
    public void setWalletUrn(String walletUrn) { this.walletUrn = walletUrn; }
    public void setCategory(String category) { this.category = category; }
    /**
     * Posted as "vpa" when non-null; e does not check its form.
     */
    public void setVpa(String vpa) { this.vpa = vpa; }
    public void setPaymentCode(String paymentCode) { this.paymentCode = paymentCode; }
    public void setCardHash(String cardHash) { this.cardHash = cardHash; }
    public void setCardMask(String cardMask) { this.cardMask = cardMask; }
    public void setAdditionalCharges(String additionalCharges) { this.additionalCharges = additionalCharges; }
    public void setPercentageAdditionalCharges(String percentageAdditionalCharges) { this.percentageAdditionalCharges = percentageAdditionalCharges; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public void setAddress1(String address1) { this.address1 = address1; }
    public void setAddress2(String address2) { this.address2 = address2; }
    public void setCity(String city) { this.city = city; }
    public void setState(String state) { this.state = state; }
    public void setCountry(String country) { this.country = country; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }
    /**
     * Stored by reference, not copied, so changes made to the list before e runs are posted.
     */
    public void setProductsList(java.util.ArrayList<i> productsList) { this.productsList = productsList; }
    public void setPartnerWebhookSuccess(String partnerWebhookSuccess) { this.partnerWebhookSuccess = partnerWebhookSuccess; }
    public void setPartnerWebhookFailure(String partnerWebhookFailure) { this.partnerWebhookFailure = partnerWebhookFailure; }
}
