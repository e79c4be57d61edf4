/*
 * Describes one HTTP request for PayUNetworkHandler: the URL, an optional body and its content
 * type, headers, cookies, a timeout and a type tag that comes back with the answer.
 */
package com.payu.otpassist.network;

import java.util.HashMap;

/** One request: where, what, how, and the type under which its answer comes back. */
public class PayUNetworkData {
    private String url;
    private String request;
    private String requestType;
    /**
     * Not sent; it is handed back unchanged to the listener so one listener can tell several
     * requests apart.
     */
    private String type;
    private String contentType = "application/x-www-form-urlencoded";
    /**
     * In seconds; the handler applies it as the whole call's timeout.
     */
    private long timeOut = 30L;
    /**
     * Starts empty; each entry becomes one request header.
     */
    private HashMap<String, String> headers = new HashMap<>();
    /**
     * Sent as a single Cookie header only when it is non-null and non-empty.
     */
    private String cookiesList;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getRequest() { return request; }
    public void setRequest(String request) { this.request = request; }
    /** POST when there is a body, else GET, unless set. */
    public String getRequestType() { return requestType != null ? requestType : request != null ? "POST" : "GET"; }
    public void setRequestType(String requestType) { this.requestType = requestType; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public long getTimeOut() { return timeOut; }
    public void setTimeOut(long seconds) { this.timeOut = seconds; }
    public HashMap<String, String> getHeaders() { return headers; }
    public void setHeaders(HashMap<String, String> headers) { this.headers = headers; }
    public String getCookiesList() { return cookiesList; }
    public void setCookiesList(String cookiesList) { this.cookiesList = cookiesList; }
}
