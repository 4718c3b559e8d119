/*
 * Configures its parent collection controller to list notification templates, then hands the whole
 * request to it. perform assigns the parent's form name, template type, preference keys and
 * quick-search action before calling super.perform, because the parent reads these inherited
 * fields during that call.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

public class NotificationTemplateCollectionController
    extends TemplatesCollectionController implements Controller{

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    private static Logger wslogger = Logger
            .getLogger(NotificationTemplateCollectionController.class.getName(),
                    "com.ibm.ws.console.core.resources.ConsoleAppResources");

    public NotificationTemplateCollectionController() {
        super();
    }

    /**
     * @see Controller#perform(ComponentContext, HttpServletRequest, HttpServletResponse,
     *          ServletContext)
     */
    public void perform(ComponentContext context, 
                        HttpServletRequest request,
                        HttpServletResponse response, 
                        ServletContext servletContext)
            throws ServletException, IOException {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                    "perform()", "Entry");
        
        // Define the settings our parent TemplatesCollectionController uses.
        fFormName = "notificationTemplateCollectionForm";
        // These assignments must come before super.perform, which uses them to build the listing.
        fTemplateType = 0;
        

        // The preference keys are derived from the form name, giving for example
        // "UI/Collections/notificationTemplateCollectionForm/Preferences#maximumRows".
        PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + fFormName
                + "/Preferences#maximumRows";
        PREFERENCES_RETAIN = "UI/Collections/" + fFormName + "/Preferences";
        // The quick search on the listing page submits to this action path.
        QUICKSEARCH_FORMACTION = "installedNotificationTemplate.do";
        
        super.perform(context, request, response, servletContext);
        
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                    "perform()", "Exit");
        }
    }

}
