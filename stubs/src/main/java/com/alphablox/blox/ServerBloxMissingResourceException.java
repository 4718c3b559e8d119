/* Stand-in for the OLAP reporting engine's exception of the same name. */
package com.alphablox.blox;

public class ServerBloxMissingResourceException extends ServerBloxException {

    private static final long serialVersionUID = 1L;

    public ServerBloxMissingResourceException(String message) {
        super(message);
    }
}
