/* Stand-in for the OLAP engine's exception with a localized message (e.g. a failed connection test). */
package com.alphablox.util;

public class LocalizedException extends Exception {

    private static final long serialVersionUID = 1L;

    public LocalizedException(String message) {
        super(message);
    }
}
