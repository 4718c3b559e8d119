/*
 * Marks a dashboard exception whose key belongs to the common dashboard bundle:
 * BaseJSR168Portlet.forward tests for this type before DashboardException and localises it with
 * DASHBOARD_MESSAGE_BUNDLE instead of the portlet's own bundle.
 */
package com.ibm.wbimonitor.dashboard.jsr168;

/**
 *
 * CommonDashboardException.java
 *
 * Dashboard exception whose message is localized with the common
 *  dashboard message bundle.
 *
 */
@SuppressWarnings("serial")
public class CommonDashboardException extends DashboardException
{
    
    public static final String COPYRIGHT = 
        "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Inc. 2005, 2006. All rights reserved.  US Government Users Restricted Rights " +
        "- Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Acme Inc.";

    /**
     * Each constructor goes to a DashboardException constructor that takes no bundle, so the
     * localized message is the key itself until formatException replaces it.
     */
    public CommonDashboardException (String messageKey)
    {
        super(messageKey);
    }

    public CommonDashboardException (String messageKey, Throwable cause)
     {
         super(messageKey, cause);
     }
 
    public CommonDashboardException (String messageKey, Object[] parms)
    {
        super(messageKey,  parms);
    }
 
    public CommonDashboardException (String messageKey, Object[] parms, Throwable cause)
    {
        super(messageKey, parms, cause);
    }
}
