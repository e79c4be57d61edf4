/*
 * Holds five colour strings for the checkout screens, set once through the constructor and read
 * back through the getters. The no-argument constructor fills in a default palette. Nothing checks
 * the strings, so any value passed in, including null, comes back unchanged.
 */
package com.cashfree.pg.core.api;

/** Colours of the checkout screens, as "#RRGGBB" strings. */
public final class CFTheme {
    private final String navigationBarBackgroundColor;
    private final String navigationBarTextColor;
    private final String buttonBackgroundColor;
    private final String buttonTextColor;
    private final String primaryTextColor;

    public CFTheme(String navigationBarBackgroundColor, String navigationBarTextColor, String buttonBackgroundColor,
                   String buttonTextColor, String primaryTextColor) {
        this.navigationBarBackgroundColor = navigationBarBackgroundColor;
        this.navigationBarTextColor = navigationBarTextColor;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonTextColor = buttonTextColor;
        this.primaryTextColor = primaryTextColor;
    }

    /**
     * The default puts one colour on both the navigation bar and button backgrounds, the same
     * light colour on their text, and a separate colour on primary text.
     */
    public CFTheme() {
        this("#6A3FD3", "#FFFFFF", "#6A3FD3", "#FFFFFF", "#11385B");
    }

    public String getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }

    public String getNavigationBarTextColor() {
        return navigationBarTextColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }
}
