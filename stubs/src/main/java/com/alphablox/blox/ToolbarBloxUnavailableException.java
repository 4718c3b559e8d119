/* Stand-in for the OLAP reporting engine's exception for a blox that has no toolbar. */
package com.alphablox.blox;

public class ToolbarBloxUnavailableException extends ServerBloxException {

    public ToolbarBloxUnavailableException(String message) {
        super(message);
    }
}
