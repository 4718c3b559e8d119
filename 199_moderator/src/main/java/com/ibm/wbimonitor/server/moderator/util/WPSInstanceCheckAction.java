package com.ibm.wbimonitor.server.moderator.util;

import com.ibm.wbimonitor.server.common.FragmentEntry;

import java.security.PrivilegedExceptionAction;

/**
 * Privileged action that asks the event delivery of the model version whether
 * the WPS instance of a fragment entry has been transferred.
 */
public class WPSInstanceCheckAction implements PrivilegedExceptionAction<Boolean> {

    /**
     * Constant containing the copyright message for this file.
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2009.";
    
    /**
     * Both fields are fixed at construction, so every run asks about the same entry.
     */
    private final FragmentEntry fragmentEntry;
    private final ModelVersionModeratorInfo modelVersionModeratorInfo;

    /**
     * @param fragmentEntry identifying the fragment entry to check about instance transfer.
     */
    public WPSInstanceCheckAction(FragmentEntry fragmentEntry, ModelVersionModeratorInfo modelVersionModeratorInfo) {
        this.fragmentEntry = fragmentEntry;
        this.modelVersionModeratorInfo = modelVersionModeratorInfo;
    }

    /**
     * @return value from *EventDelivery.isWPSInstanceTransferred() call.
     */
    public Boolean run() throws Exception {
        // When run through AccessController.doPrivileged, a checked exception from the delivery
        // reaches the caller wrapped in PrivilegedActionException.
        return modelVersionModeratorInfo.getEventDelivery().isWPSInstanceTransferred(fragmentEntry);
    }

}
