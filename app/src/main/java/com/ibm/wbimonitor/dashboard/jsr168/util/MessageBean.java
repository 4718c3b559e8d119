package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.BloxResponse;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.logging.Logger;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Shows a single message as red italic text in its own Blox container, followed by a spacer.
 */
public class MessageBean {

	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	// Create logger
	private static Logger logger = Logger.getLogger(MessageBean.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");

	/**
	 * Message to display 
	 */
	private String fMessage = null;
	
	
	/**
	 * Constructor.
	 * 
	 */
	public MessageBean(String message) {
		// Stored unchanged and passed to Static when the message is displayed.
		fMessage = message;
	}
	
	public void display(RenderRequest request, RenderResponse response, Writer out)
		throws DashboardException {
		
		// Trace entry
		if (logger.isLoggable(WsLevel.FINER)) {
			String methodName = "display(PortletRequest request = " + request + ", PortletResponse response = " + response + ", Writer out = " + out + ")";
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.util.MessageBean", methodName, "Method Started");
		}
		
		// Create a ContainerBlox object to contain the message
		ContainerBlox container = new ContainerBlox();
		
		// Get a Blox inquiry context
		BloxContext context = BloxContextFactory.getBloxContext(request, response);
		
		// Create a Blox request for this session
		BloxRequest birt = context.registerRequest(request, response);
		
		// Create a Blox response
		BloxResponse bxResp = birt.getBloxResponse();
		
		// Register a request for this session
		context.registerRequest(request, response);
		
		// Only init, the model calls and display sit in this try. Their failures are logged as
		// SEVERE and rethrown as DashboardException with the render key.
		try {
			// Initialize the container
			container.init(context, response.getNamespace()+"messageContainer");
            
			// Get the model and clear its content
			BloxModel model = container.getBloxModel();
			// Vertical layout stacks the message above the spacer added below.
			model.setLayout(new VerticalLayout());
			
			// Clearing leaves only the message and spacer added in this call.
			model.clear();
	    		   
			// add the message as static
			Static staticMsg  = new Static(fMessage);
			                			
			Style textStyle = new Style();
				
			// Set style properties for the message text
			textStyle.setItalic(true);
			// The colour is given as a named colour string.
			textStyle.setForegroundColor("red");
				
			// Set the style for the text
			staticMsg.setStyle(textStyle);
            	                						    						
			// Add the objects to the model
			model.add(staticMsg);
			model.add(new com.alphablox.blox.uimodel.core.Spacer());
            
			// Now display the container
			container.display(birt, bxResp, out);
        
		}
        
		catch (ServerBloxException e) {
			// Log the exception as severe
			if (logger.isLoggable(WsLevel.SEVERE)) {
				String methodName = "display(PortletRequest request = " + request + ", PortletResponse response = " + response + ", Writer out = " + out + ")";
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.util.MessageBean", methodName, "dashboards.abx.error.render", e);	
			}
		
			// The original exception is kept as the cause.
			throw new DashboardException("dashboards.abx.error.render", e);
		}
		catch (ModelException e) {
			// Log the exception as severe
			if (logger.isLoggable(WsLevel.SEVERE)) {
				String methodName = "display(PortletRequest request = " + request + ", PortletResponse response = " + response + ", Writer out = " + out + ")";
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.util.MessageBean", methodName, "dashboards.abx.error.render", e);	
			}
		
			throw new DashboardException("dashboards.abx.error.render", e);				
		}
        
		// Trace the exit
		if (logger.isLoggable(WsLevel.FINER)) {
			// Reached only on success. A thrown exception skips this exit trace.
			String methodName = "display(PortletRequest request = " + request + ", PortletResponse response = " + response + ", Writer out = " + out + ")";
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.util.MessageBean", methodName, "Method Ended");
		}
	}
	
}
