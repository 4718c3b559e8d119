package com.ibm.wbimonitor.admin.errorq.events;

/**
 * One model version the selected failed events can be resubmitted to, shown on the resubmit page
 * as "model id (version date)".
 */
public class FailedModel {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
