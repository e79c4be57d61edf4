package com.payu.paymentparamhelper;

/** The post data of a payment, or why it could not be made: a code, a status (SUCCESS or ERROR) and the result (the post data, or the error). */
public final class h {
    private int code;
    private String status;
    private String result;

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
