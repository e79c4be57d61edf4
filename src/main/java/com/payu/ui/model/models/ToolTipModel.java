package com.payu.ui.model.models;

// A tooltip's text: its title and message, which ViewUtils shows (the card screens' expiry and CVV tooltips). The
// third argument is null at every call and is not kept.
public class ToolTipModel {
    public final String title;
    public final String message;

    public ToolTipModel(String title, String message, Object anchor) {
        this.title = title;
        this.message = message;
    }
}
