/* Stand-in for the OLAP engine's server component exception. */
package com.alphablox.blox;

public class ServerBloxException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServerBloxException(String message) {
        super(message);
    }
}
