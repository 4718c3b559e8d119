/*
 * Shows a checkbox tree of OM instances and records which OM the user picks, keeping that choice
 * in the portlet session. doView chooses a JSP, builds the tree from the repository handler, puts
 * it on the request and forwards to the JSP. If building the tree fails, it forwards to an error
 * page instead. handleViewActions sends the tree-update action to handleSelectOMAction, which
 * parses the chosen id from the request. It stores that id in an ExportActualsConfigBean kept
 * under CONFIG_BEAN_ATTR, the only state shared across requests.
 */
package com.ibm.wbimonitor.dashboard.client.export.actuals;

import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.OMsTreeDataBean;
import com.ibm.wbimonitor.dashboard.client.util.OMsTreeWithCheckbox;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.event.ActionEvent;

/**
 * This portlet lists thru' the BAO names owned by an OM instance
 * as checkboxes with an option to export actuals data.
 */
public class ExportActualsPortlet extends BasePortlet implements ExportActualsConstants {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM " +
            "5724-M24 " + "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
            "US Government Users Restricted Rights - Use, duplication or disclosure " +
            "restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * logger
     */
    private static Logger fLogger = 
       Logger.getLogger(
           ExportActualsPortlet.class.getName(), 
           MESSAGE_BASE_NAME); 

    /**
     * default constructor.
     */
    public ExportActualsPortlet() {

    }

    /**
     * Serves the help page
     */
    public void doHelp(PortletRequest request, PortletResponse response)
        throws PortletException, IOException {
        // Forwards straight to the help page without setting any request attributes.
        forward(HELP_PAGE, request, response);
    }

    public void doView(PortletRequest request, PortletResponse response)
        throws PortletException, IOException {
        // The isLoggable check skips building the concatenated message string when FINER logging
        // is off.
        if (fLogger.isLoggable(WsLevel.FINER)) {
          fLogger.logp(WsLevel.FINER, "ExportActualsPortlet",
                "doView(PortletRequest request = " + request +
                ", PortletResponse response = "+response+")",
                "Method Started");
        }
        // A page named in the session under DESTINATION_JSP overrides the default; when that
        // attribute is null the view page is used.
        String dest_jsp = (String)
                    request.getPortletSession().getAttribute(DESTINATION_JSP);
        if (dest_jsp == null) {
            dest_jsp = VIEW_PAGE;
        }
        
        try {
            // The tree is rebuilt from the repository on every view render rather than cached in
            // the session.
            RepositoryHandler rh = getRepositoryHandler(request);
            // load the OMs tree data
            OMsTreeDataBean data = 
                new OMsTreeDataBean(1, rh);
            // enable checkbox support for leaf nodes
            OMsTreeWithCheckbox tree = new OMsTreeWithCheckbox(data);
            // The tree is placed on the request so that the JSP reached by the forward below can
            // render it.
            request.setAttribute(OM_TREE_ATTR, tree);           

        } 
        catch (DashboardException de) {
            if (fLogger.isLoggable(WsLevel.SEVERE)) {
                fLogger.logp(WsLevel.SEVERE, "ExportActualsPortlet",
                    "doView(PortletRequest request = " + request +
                    ", PortletResponse response = "+response+")",
                    "Exception Occured", de);
            }
            // The exception is stored under "exception", and the destination is replaced, so the
            // single forward below goes to the error page.
            request.setAttribute("exception", de);
            dest_jsp = "/util/error.jsp";                      
        }

        System.out.println("ExportActualsPortlet >> forward to >> "+dest_jsp);
        // This forward runs on both the success and failure paths, with whichever destination was
        // last set.
        forward(dest_jsp, request, response);
        if (fLogger.isLoggable(WsLevel.FINER)) {
          fLogger.logp(WsLevel.FINER, "ExportActualsPortlet",
                "doView(PortletRequest request = " + request +
                ", PortletResponse response = "+response+")",
                "Method Ended");
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.dashboard.client.BasePortlet#handleViewActions(org.apache.jetspeed.portlet.event.ActionEvent)
     */
    public void handleViewActions(ActionEvent evt) throws PortletException {
        PortletRequest req = evt.getRequest();
        String action = evt.getActionString();
        // Only this action string is handled; any other view action is silently ignored.
        if (action.equals("action_update_contexts_tree")) {
            handleSelectOMAction(evt);
        }
    }

    /**
     * handles the view-selected-OM action
     */
    private void handleSelectOMAction(ActionEvent evt) throws PortletException {
        PortletRequest req = evt.getRequest();

        // If the parameter is missing or not numeric, parseLong throws an unchecked
        // NumberFormatException and the session is left unchanged.
        long selected_om_id = 
            Long.parseLong(req.getParameter(
                "request_oms_tree_om_id"));
        ExportActualsConfigBean configData = 
            (ExportActualsConfigBean)req.getPortletSession().
                getAttribute(ExportActualsConstants.CONFIG_BEAN_ATTR);
        // On the first selection in a session, a fresh bean is created with both dates at -1. For
        // example, an id of "42" gives OM id 42 with the dates still at -1.
        if (configData == null) {
            configData = new ExportActualsConfigBean();
        }
        configData.setOMId(selected_om_id);
        // Writing the bean back to the session is needed for a newly created bean; for an existing
        // bean it stores the same object again.
        req.getPortletSession().
            setAttribute(ExportActualsConstants.CONFIG_BEAN_ATTR, 
                         configData);
    }

    /**
     * No edit actions are handled
     */
    public void handleEditActions(ActionEvent arg0) throws PortletException {

    }

    /**
     * No config actions are handled
     */
    public void handleConfigActions(ActionEvent arg0) throws PortletException {
    }

    /**
     * method overrides the parent method.
     * No portlet-data attributes are saved
     */
    protected String[] getPortletDataAttributes() {
       return null;
    }
}
