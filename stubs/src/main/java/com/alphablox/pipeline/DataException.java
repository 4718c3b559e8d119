/*
 * Stand-in for the OLAP reporting engine's data pipeline exception.
 */
package com.alphablox.pipeline;

public class DataException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataException(String message) {
        super(message);
    }
}
