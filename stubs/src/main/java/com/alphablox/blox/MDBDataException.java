/* Stand-in for the OLAP reporting engine's exception for a failed read of cube data or metadata. */
package com.alphablox.blox;

import com.alphablox.util.DataException;

public class MDBDataException extends DataException {

    public MDBDataException(String message) {
        super(message);
    }
}
