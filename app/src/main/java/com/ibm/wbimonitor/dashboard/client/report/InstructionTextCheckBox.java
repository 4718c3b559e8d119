/*
 * Renders one checkbox, inside a blox container, that lets the user show or hide instruction text
 * on the client side. The constructor loads the localized label, setShowInstruction sets the
 * starting checked state, and display then builds the UI model and writes it, so the state must be
 * set before display to show up. A click does not go to a server event handler: it runs a
 * namespaced client script function, and the checkbox name is the request parameter key
 * SHOWINSTRUCTION.
 */
package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;

import java.io.Writer;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class InstructionTextCheckBox {
	public static final String	COPYRIGHT	= "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	private static final String INFOBEAN_LABEL_SHOWINFORMATION = "infobean.label.showInformation";

	// request parameter key
	public static final String	SHOWINSTRUCTION	= "showInstruction";  //$NON-NLS-1$
	
	/**
	 * Starting checked state read by display; it stays false until setShowInstruction is called.
	 */
	private boolean fShowInstruction = false;
	private ResourceBundle fResource = null;
	
	public InstructionTextCheckBox(Locale locale){
		// getBundle throws MissingResourceException when neither a bundle for the locale nor the
		// base bundle exists, so a missing resource fails here rather than at render time.
		fResource = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.dashboard_resource", locale); //$NON-NLS-1$
	}
	
	public void display(PortletRequest request, PortletResponse response, Writer writer)throws DashboardException{
		ContainerBlox instructionBlox = new ContainerBlox();
        BloxContext context = BloxContextFactory.getBloxContext(request, response);
        context.registerRequest(request, response);
        try{
        	// The container name goes through encodeNamespace so that two portlets on one page get
        	// different names.
        	instructionBlox.init(context, response.encodeNamespace("ColumnSelectContainer")); //$NON-NLS-1$
            //Use BloxModel to construct our UI 
            BloxModel model = instructionBlox.getBloxModel();
            // The model is cleared first so that any components already in it are dropped, and a
            // repeated display does not add a second checkbox and spacers.
            model.clear();
        	
            CheckBox checkBox = new CheckBox(SHOWINSTRUCTION,fResource.getString(INFOBEAN_LABEL_SHOWINFORMATION));
            checkBox.setChecked(fShowInstruction);
            
        	model.setLayout(new VerticalLayout());
        	ComponentContainer container = new ComponentContainer();
        	container.setLayout(new HorizontalLayout());
        	
        	container.add(checkBox);
        	model.add(new Spacer(15,1));
        	model.add(container);
        	model.add(new Spacer(15,1));

        	// The link calls a script function whose name carries the same portlet namespace, so
        	// the page must define that namespaced function for a click to have any effect.
        	String scriptUrl = "javascript:"+response.encodeNamespace("setTextVisibility")+"();"; //$NON-NLS-1$ //$NON-NLS-2$
            //add a click link to the checkbox
            checkBox.setClientLink(new ClientLink(scriptUrl));
            
            instructionBlox.display(request, response, writer);
        }catch(ServerBloxException se){
        	// Both blox failure types are wrapped with the same message key, so callers see a
        	// single DashboardException type for any render failure.
        	throw new CommonDashboardException("dashboards.abx.error.render", se);
        }
        catch(ModelException me){
        	throw new CommonDashboardException("dashboards.abx.error.render", me);
        }
	}

	public void setShowInstruction(boolean showInstruction){
		fShowInstruction = showInstruction;
	}

}
