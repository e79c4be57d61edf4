package com.payu.india.Model;

/** A payment post: a is the post data ("k=v&k=v"), b the environment (0 production, else test). */
public class L {
    public String a;
    public int b;

    public L(String postData, int environment) {
        this.a = postData;
        this.b = environment;
    }
}
