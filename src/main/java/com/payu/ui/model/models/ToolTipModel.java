package com.payu.ui.model.models;

// Placeholder of a checkout class (R8 name ToolTipModel) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class ToolTipModel {
    public final String title;
    public final String message;

    public ToolTipModel(String title, String message, Object anchor) {
        this.title = title;
        this.message = message;
    }
}
