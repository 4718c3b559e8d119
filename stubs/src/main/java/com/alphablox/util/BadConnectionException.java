/* Stand-in for the OLAP reporting engine's exception for a lost connection to a data source. */
package com.alphablox.util;

public class BadConnectionException extends DataException {

    public BadConnectionException(String message) {
        super(message);
    }
}
