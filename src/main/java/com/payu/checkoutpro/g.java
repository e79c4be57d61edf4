// Placeholder of a checkout class (R8 name g) that only a branch of a merged dispatcher that no job reaches uses (androidx.activity.e kind 9), type only.
package com.payu.checkoutpro;

public class g {
}
