/* Stand-in for the application server's security utility: a byte array carried as one serializable value. */
package com.ibm.ws.security.util;

import java.io.Serializable;

public class ByteArray implements Serializable {

    private static final long serialVersionUID = 1L;

    private final byte[] array;

    public ByteArray(byte[] array) {
        this.array = array;
    }

    public byte[] getArray() {
        return array;
    }
}
