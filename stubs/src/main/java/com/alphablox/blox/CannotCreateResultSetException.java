/* Stand-in for the OLAP reporting engine's exception of the same name. */
package com.alphablox.blox;

public class CannotCreateResultSetException extends ServerBloxException {

    private static final long serialVersionUID = 1L;

    public CannotCreateResultSetException(String message) {
        super(message);
    }
}
