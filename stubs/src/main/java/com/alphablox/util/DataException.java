/* Stand-in for the OLAP engine's data access exception. */
package com.alphablox.util;

public class DataException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataException(String message) {
        super(message);
    }
}
