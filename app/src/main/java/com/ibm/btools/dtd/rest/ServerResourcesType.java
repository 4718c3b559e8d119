package com.ibm.btools.dtd.rest;

import java.math.BigInteger;
import org.eclipse.emf.ecore.EObject;

/**
 * The server a component configuration points at: its uri, application port and development flag.
 */
public interface ServerResourcesType extends EObject {

     final String COPYRIGHT = "Copyright Example Vendor 2008";

    BigInteger getApplicationPort();

    void setApplicationPort(BigInteger value);

    boolean isDevelopment();

    void setDevelopment(boolean value);

    void unsetDevelopment();

    boolean isSetDevelopment();

    String getUri();

    void setUri(String value);

} //ServerResourcesType
