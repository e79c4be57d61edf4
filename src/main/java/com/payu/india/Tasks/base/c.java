// Placeholder (plain, no job reaches it) of a com.payu task base (issue 3's), as androidx.activity.p kind 7 calls it.
package com.payu.india.Tasks.base;

public class c {
    public void c(Object result) {
    }
}
