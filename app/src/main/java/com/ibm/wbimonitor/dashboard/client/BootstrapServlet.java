package com.ibm.wbimonitor.dashboard.client;

import com.ibm.wbimonitor.dashboard.services.RuntimeCatalog;
import com.ibm.wbimonitor.dashboard.services.ServicesException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * Initializes RuntimeCatalog when the servlet is initialized.
 */
public class BootstrapServlet
    extends HttpServlet {

    public static final String COPYRIGHT =
                "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright" +
                " Examplesoft Ltd. 2005. All rights reserved.  US Government Users " +
                "Restricted Rights - Use, duplication or disclosure " +
                "restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    /**
     * Initializes the runtime catalog.
     *
     * @throws ServletException
     */
    public void init() throws ServletException {

        try {



            RuntimeCatalog.init();

        } catch (ServicesException e) {
            // The failure is printed and rethrown, so the servlet does not go into
            // service without a catalog.
            e.printStackTrace();
            throw new ServletException("Runtime catalog initialization failed", e);
        }

    }


}
