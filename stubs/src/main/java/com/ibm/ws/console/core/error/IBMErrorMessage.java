/*
 * Stand-in for an admin console page message (error, warning or information) shown at the top of a panel: its
 * message is rendered as the console shows it, the severity's icon and the text in a span; toString is the text.
 */
package com.ibm.ws.console.core.error;

public class IBMErrorMessage {

    public static final int ERROR = 3;
    public static final int WARNING = 2;
    public static final int INFO = 1;

    private final int severity;
    private final String message;

    public IBMErrorMessage(int severity, String message) {
        this.severity = severity;
        this.message = message;
    }

    public int getSeverity() {
        return severity;
    }

    public String getMessage() {
        String kind = severity == ERROR ? "error" : severity == WARNING ? "warning" : "info";
        return "<span class=\"" + kind + "\"><img src=\"images/" + kind + ".gif\" alt=\"" + kind + "\"/>" + message + "</span>";
    }

    public String toString() {
        return message;
    }
}
