/* Stand-in for the OLAP engine's exception for a named cube or data source it does not hold. */
package com.alphablox.blox;

public class ServerBloxNotFoundException extends ServerBloxException {

    private static final long serialVersionUID = 1L;

    public ServerBloxNotFoundException(String message) {
        super(message);
    }
}
