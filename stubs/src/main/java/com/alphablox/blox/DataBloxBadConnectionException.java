/* Stand-in for the OLAP reporting engine's exception of the same name. */
package com.alphablox.blox;

public class DataBloxBadConnectionException extends ServerBloxException {

    private static final long serialVersionUID = 1L;

    public DataBloxBadConnectionException(String message) {
        super(message);
    }
}
