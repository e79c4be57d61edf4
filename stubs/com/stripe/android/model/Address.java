// Compile-only stand-in for Stripe's Address and its Builder.
package com.stripe.android.model;

/**
 * Unlike Stripe's, setters here drop values; getters give null.
 */
public class Address {
    public String getPostalCode() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public static class Builder {
        public Builder setPostalCode(String postalCode) {
            return this;
        }

        public Builder setCountry(String country) {
            return this;
        }

        public Address build() {
            return new Address();
        }
    }
}
