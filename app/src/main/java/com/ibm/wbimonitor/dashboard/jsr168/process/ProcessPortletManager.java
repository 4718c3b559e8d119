package com.ibm.wbimonitor.dashboard.jsr168.process;

import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.PortletManager;

import java.util.HashMap;
import java.util.ResourceBundle;

import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

/**
 * Public class to manage the Business Process Monitor portlet options.
 */
public class ProcessPortletManager extends PortletManager
{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


    /**
     * Initialize the resource bundles, variables and other objects required by the portlet.
     */
    public void init(PortletRequest request, PortletResponse response) throws DashboardException 
    {        
        // Any DashboardException, including one from super.init, is rethrown unchanged so it is
        // not wrapped twice; any other failure is wrapped with the process message key.
        try
        {
            super.init(request, response);
            
            // The bundles follow the request locale, so super.init must run first and each request
            // can get its own language.
            setResourceBundle(ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.process_resource", request.getLocale()));

            setMessageBundle(ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.process_message", request.getLocale()));
        }        
        catch (Exception e)
        {
            if (e instanceof DashboardException)
                throw (DashboardException) e;
            else
                throw new DashboardException("process.error.managernotinitialized", getMessageBundle(), e);
        }
    }


    /**
     * Return default configuration settings; no configuration settings
     * for process portlet.
     */
    protected HashMap getDefaultConfiguration() 
    {
        // Null means there are no defaults, so callers must handle a null map.
        return null;
    }
}
