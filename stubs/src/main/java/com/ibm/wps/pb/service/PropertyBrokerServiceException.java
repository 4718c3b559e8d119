/* Stand-in for the portal's property broker: the broker failed. */
package com.ibm.wps.pb.service;

public class PropertyBrokerServiceException extends Exception {

    public PropertyBrokerServiceException(String message) {
        super(message);
    }
}
