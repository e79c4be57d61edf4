// Placeholder of the UPI SDK's payment class (R8 name d) whose simple name the 1022 error message carries.
package com.payu.upisdk.upi;

public class d {
}
