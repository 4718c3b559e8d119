/* Stand-in for the OLAP reporting engine's exception for a cube element that does not exist. */
package com.alphablox.util;

public class NotFoundException extends DataException {

    public NotFoundException(String message) {
        super(message);
    }
}
