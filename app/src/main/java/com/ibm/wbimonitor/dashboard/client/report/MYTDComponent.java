/*
 * Renders a horizontal pair of localized buttons, year-to-date and month-to-date, in a blox
 * container and wires them to a MYTDEventHandler. The two date models passed to the constructor
 * are not drawn here; they go to the handler, which replaces their contents when a button is
 * clicked. Each display call rebuilds the buttons for the request's locale and registers a new
 * handler with the user's time zone.
 */
package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.jsp.JspWriter;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * Constructs MYTD buttons component
 */
public class MYTDComponent {
	public static final String	COPYRIGHT	= "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Date models owned by the caller; this class only passes them on to the event handler.
	 */
	private BloxModel fromDateModel;
	private BloxModel toDateModel;
	/**
	 * Created by initComponents, so both stay null until display has run.
	 */
	private Button ytdButton;
	private Button mtdButton;
	
	/**
	 * Constructor
	 */
	public MYTDComponent(BloxModel fromDateModel, BloxModel toDateModel){
		this.fromDateModel = fromDateModel;
		this.toDateModel = toDateModel;
	}

	public void display(PortletRequest request, PortletResponse response, JspWriter out){
        // The buttons are rebuilt on every call so their labels follow the locale of the current
        // request.
        initComponents(request.getLocale());
        
        ContainerBlox ytdContainer = new ContainerBlox();
        try{
            // Create the context
            BloxContext cntx = BloxContextFactory.getBloxContext(request, response);
	        //Register the request and response with the context
	        cntx.registerRequest(request, response);

	        //Init the container on our ytdContainer instance
	        ytdContainer.init(cntx, response.encodeNamespace("ytdContainer")); //$NON-NLS-1$

            // Grab the model and set some properties.
            BloxModel model = ytdContainer.getBloxModel();
            // Clearing drops any components from an earlier render before the buttons are added
            // again.
            model.clear();
            
            model.setLayout(new HorizontalLayout());

	        model.add(ytdButton);
	        model.add(new Spacer());
	        model.add(mtdButton);
	        
	        //load timeZone info from the user's attributes
	        String timeZone = (String)request.getUser().getAttribute("ibm-timeZone"); //$NON-NLS-1$
	        
	        //add event handler
	        model.getController().addEventHandler(new MYTDEventHandler(fromDateModel, toDateModel, timeZone, request.getLocale()));
	        
            // Display the container. 
            ytdContainer.display(request, response, out);

        }catch(ServerBloxException e) {
	        	// Blox failures are only printed to standard error and not rethrown, so the caller
	        	// gets no signal and the container may not be written.
	        	e.printStackTrace();
        }catch(ModelException e) {
	        	e.printStackTrace();
        }
	}
	
	/**
	 * Init button component
	 * @param locale
	 */
    private void initComponents(Locale locale){
    	  Locale defaultLocale = locale;
          ResourceBundle localeResources = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_resource", defaultLocale);  //$NON-NLS-1$       
          // The button names are the values MYTDEventHandler compares against to tell the two
          // clicks apart, so they must be changed together.
          this.ytdButton = new Button("ytd_button_name", localeResources.getString("config.preview.button.ytd")); //$NON-NLS-1$ //$NON-NLS-2$
          this.mtdButton = new Button("mtd_button_name", localeResources.getString("config.preview.button.mtd")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
