package com.payu.custombrowser;

// Placeholder of a checkout class (R8 name C) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class C {
    public String w_2;
}
