package com.ibm.wbimonitor.mss.impl;

/**
 * Defines constants used by this implementation
 *
 */
public interface Constants {

    /**
     * Implementers of this interface inherit these constants unqualified.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

    // the v62 WPS is 6.2.0.0
    public static final String WPS_V62 = "6.2.0.0";

}
