/* Stand-in for the application server's preference store error. */
package com.ibm.ws.util.prefs;

public class BackingStoreException extends Exception {

    private static final long serialVersionUID = 1L;

    public BackingStoreException(String message) {
        super(message);
    }
}
