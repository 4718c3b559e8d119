/*
 * Renders, through a Blox container, a row of check boxes that let the user show the instruction
 * text and, unless it is hidden, the legend. Callers set the initial checked states and the hide
 * flag through the setters before display. display rebuilds the container's model on every call
 * and writes its markup to the given writer. Labels come from the dashboard resource bundle for
 * the constructor's locale, and Blox failures reach the caller as CommonDashboardException with a
 * render error key.
 */
package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.BloxResponse;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;

import java.io.Writer;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class InformationBean {
    public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * resource key of the show information check box label
     */
    private static final String INFOBEAN_LABEL_SHOWINFORMATION =
            "infobean.label.showInformation";

    /**
     * resource key of the show legend check box label
     */
    private static final String INFOBEAN_LABEL_SHOWLEGEND =
            "infobean.label.showLegend";

    /**
     * Name of the show instruction check box
     */
    public static final String SHOWINSTRUCTION = "showInstruction";

    /**
     * Name of the show legend check box
     */
    public static final String SHOWLEGEND = "showLegend";

    /**
     * Initial checked state of the legend box; it stays false until setShowLegend is called.
     */
    private boolean fShowLegend = false;

    private boolean fShowInstruction = false;

    /**
     * When true, display leaves out the legend box and the spacer that follows it.
     */
    private boolean fHideLegend = false;

    private ResourceBundle fResource = null;

    public InformationBean(Locale locale) {
        // getBundle throws MissingResourceException when no bundle exists for the base name.
        fResource =
                ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource",
                        locale);
    }

    public void display(RenderRequest renderRequest, RenderResponse renderResponse, Writer writer) throws DashboardException {
       
    	ContainerBlox containerblox = new ContainerBlox();
       
    	BloxContext bc = BloxContextFactory.getBloxContext(renderRequest, renderResponse);
        // The Blox request and its response obtained here are the pair passed to
        // containerblox.display at the end.
        BloxRequest br = bc.registerRequest(renderRequest, renderResponse);
        BloxResponse bresp = br.getBloxResponse();
        bc.registerRequest(renderRequest, renderResponse);
        
        try
        {
        	// The portlet namespace prefix gives each portlet window its own container name, so
        	// two instances on one page do not share a model.
        	containerblox.init(bc, renderResponse.getNamespace() + "ColumnSelectContainer");
       	
	        BloxModel blxModel = containerblox.getBloxModel();
	        
	        // Clearing makes the model hold only what this call adds, whatever init returned, so
	        // repeated calls do not stack duplicate rows.
	        blxModel.clear(); 
	        
        			
			// A missing label key makes getString throw MissingResourceException, which is neither
			// of the caught types and so passes straight to the caller.
			CheckBox showLegendCheckBox = new CheckBox(SHOWLEGEND, fResource.getString(INFOBEAN_LABEL_SHOWLEGEND));	
			showLegendCheckBox.setChecked(fShowLegend);		
						
			CheckBox showInformationCheckBox = new CheckBox(SHOWINSTRUCTION, fResource.getString(INFOBEAN_LABEL_SHOWINFORMATION));
			showInformationCheckBox.setChecked(fShowInstruction);	
			
	        blxModel.setLayout(new VerticalLayout());	        
	        	    	
			ComponentContainer checkBoxContainer = new ComponentContainer();
			checkBoxContainer.setLayout( new HorizontalLayout());
			
			// Do not add the 'show legend' UI option unless configured for it
			if (!fHideLegend) {
			    checkBoxContainer.add(showLegendCheckBox);
			    // The spacer separates the legend box from the instruction box and is left out
			    // together with the legend.
			    checkBoxContainer.add(new Spacer(1, 30));
			}
			checkBoxContainer.add(showInformationCheckBox);
							
			// With the vertical layout the model stacks a spacer, the check box row and another
			// spacer.
			blxModel.add(new Spacer(15, 1));
			blxModel.add(checkBoxContainer);
			blxModel.add(new Spacer(15, 1));       			
			
	      	containerblox.display(br, bresp, writer);

        }
        catch (ServerBloxException e)
        {
    		// Both exception types map to the same message key, and the original exception is kept
    		// as the cause.
    		throw new CommonDashboardException("dashboards.abx.error.render", e);       		        			
        }
        catch(ModelException me)
        {
    		throw new CommonDashboardException("dashboards.abx.error.render", me);    		
        }	        
    }
 
      
    /**
     * Read only when display builds the check boxes, so it must be set before display to take
     * effect.
     */
    public void setShowInstruction(boolean value) {
        fShowInstruction = value;
    }

    public void setShowLegend(boolean value) {
        fShowLegend = value;
    }

    /**
     * Like the other setters, this must be called before display, which reads the flag while
     * building the row.
     */
    public void sethideLegend(boolean value) {
        fHideLegend = value;
    }
        
}
