/*
 * Renders one message string as an italic red line inside an Alphablox container in a portlet
 * response. The constructor stores the text, and each display call builds a fresh container and
 * model, adds the styled message and a spacer, then writes the container to the given writer.
 * Rendering and model failures are logged at SEVERE and rethrown as DashboardException under one
 * resource key. FINER trace entries mark the start and the successful end.
 */
package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/** 
*
* Common presentation for message handling.  Basically, this just presents the
* message string that is passed in.
*/
public class MessageBean
{    
	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Tied to the dashboard message bundle, so message keys passed to logp, such as the render
	 * error key, can be localized when the record is formatted.
	 */
	private static Logger logger = Logger.getLogger( MessageBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.dashboard_message");
    /**
     * Set only in the constructor, so the same bean can be displayed repeatedly with identical
     * text.
     */
    private String fMessage=null;   

    public MessageBean(String message)
    {	
    	fMessage=message;
    }
    
    public void display(PortletRequest request, PortletResponse response, Writer out)
			throws DashboardException
	{
		// The level check skips building the long parameter string when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, MessageBean.class.getName(), "display(PortletRequest request = " + request
					+ ", PortletResponse response = " + response
                    + ", Writer out = " + out + ")", "Method Started");
        }	     
		try {
			ContainerBlox container = new ContainerBlox();
			BloxContext blox = BloxContextFactory.getBloxContext(request, response);
			// The current request and response are registered with the context before the
			// container is initialised against it.
			blox.registerRequest(request, response);
			// The portlet namespace keeps the container name distinct from other portlets on the
			// same page.
			container.init(blox, response.encodeNamespace("messageContainer"));
			
			BloxModel model = container.getBloxModel();
			model.setLayout(new VerticalLayout());
			// Clearing drops any components already in the model, so the output holds just this
			// message and one spacer.
			model.clear();
			// Add a Static to display the error message.
			Static message = new Static(fMessage);
		    Style red = new Style();
		    red.setItalic(true);	
		    red.setForegroundColor("red");
		    message.setStyle(red);

		    model.add(message);
			// Add a spacer
			model.add(new Spacer());
			// Output is written only after the model is fully built.
			container.display(request, response, out);
			
		} catch (ServerBloxException e) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, MessageBean.class.getName(), "display(PortletRequest request = " + request
							+ ", PortletResponse response = " + response
                            + ", Writer out = " + out + ")", "dashboards.abx.error.render", e);
				}
				throw new DashboardException("dashboards.abx.error.render", e);
		} catch (ModelException e) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, MessageBean.class.getName(), "display(PortletRequest request = " + request
                            + ", PortletResponse response = " + response
                            + ", Writer out = " + out + ")", "dashboards.abx.error.render", e);
				}
				throw new DashboardException("dashboards.abx.error.render", e);
		}
		// Reached only when no exception was thrown, so a failed render has no end entry.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, MessageBean.class.getName(), "display(PortletRequest request = " + request
                    + ", PortletResponse response = " + response
                    + ", Writer out = " + out + ")", "Method Ended");
        }
	}
	
}
