/*
 * Initialises the dashboard services when the container starts this servlet: it supplies a default
 * repository schema system property if none exists, then initialises the runtime catalog and after
 * it the datamart catalog.
 */
package com.ibm.wbimonitor.dashboard.jsr168;

import com.ibm.wbimonitor.dashboard.services.DatamartCatalog;
import com.ibm.wbimonitor.dashboard.services.RuntimeCatalog;
import com.ibm.wbimonitor.dashboard.services.ServicesException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class BootstrapServlet extends HttpServlet
{
    public static final String COPYRIGHT = 
        "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Inc. 2005, 2006. All rights reserved.  US Government Users Restricted Rights " +
        "- Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Acme Inc.";

    
    private static final String WAS_PROP_REPOSITORY_SCHEMA  = "monitor.repository.schema";
    
    public void init() throws ServletException
    {
        try
        {
            // Only an absent property gets the default, so a value already given to the JVM is
            // kept.
            if (System.getProperty(WAS_PROP_REPOSITORY_SCHEMA) == null)
            {
                System.setProperty(WAS_PROP_REPOSITORY_SCHEMA, "REPOS");
            }
            
            RuntimeCatalog.init();
            DatamartCatalog.init();
        }
        catch(ServicesException e)
        {
            // If RuntimeCatalog.init fails, DatamartCatalog.init is skipped; the failure is only
            // logged and printed, and init still returns normally, so the servlet stays in service
            // without the catalogs.
            com.ibm.ws.ffdc.FFDCFilter.processException( e, 
                "com.ibm.wbimonitor.dashboard.jsr168.BootstrapServlet.init", "40", this);
            e.printStackTrace();
        }
    }
}
