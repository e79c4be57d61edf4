// Placeholder (plain) of a com.payu task base, as androidx.activity.p kind 7 calls it; nothing posts that kind.
package com.payu.india.Tasks.base;

public class c {
    public void c(Object result) {
    }
}
