/* Stand-in for the OLAP engine's exception for a property value it refuses. */
package com.alphablox.util;

public class InvalidPropertyException extends Exception {
    public InvalidPropertyException(String message) {
        super(message);
    }
}
