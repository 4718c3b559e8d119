/*
 * Builds three check boxes that choose whether the value, target and score columns are shown,
 * presets them from a ScorecardConfigBean, and renders them through an Alphablox container for a
 * portlet. The constructor creates and presets the boxes once. Each display call builds a new
 * container around those same box instances. The layout is a shaded title, a spacer, a horizontal
 * row of the three boxes with spacers between them, and another spacer. Rendering failures from
 * the Alphablox layer are logged and rethrown as DashboardException under one message key.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * Shows a group of the possible columns that we can show which the user can
 * check or uncheck.
 */
public class ColumnSelectBean {
   
    public static final String COPYRIGHT = 
        "Licensed Material - Property of Example Corp. " +  
        "5724-M24 (c) Copyright Example Corp. 2005. All rights " +
        "reserved.  US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP " +
        "Schedule Contract with Example Corp."; 

	private static Logger logger = Logger.getLogger(ColumnSelectBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	/**
	 * Names passed as the first CheckBox constructor argument, one per column box.
	 */
	public static final String VALUE_CHECKBOX = "valueCheck";
	public static final String TARGET_CHECKBOX = "targetCheck";
    public static final String SCORE_CHECKBOX = "scoreCheck";
    private CheckBox fValueCheck = null;
    private CheckBox fTargetCheck = null;
    private CheckBox fScoreCheck = null;
    private ResourceBundle fResource = null; 

	/**
	 * Labels come from the bundle and checked states from ed; a missing label key makes getString
	 * throw MissingResourceException, so construction fails.
	 */
	public ColumnSelectBean(ScorecardConfigBean ed, ResourceBundle resources) {
		fResource = resources;
		ComponentContainer container = null;
		fValueCheck = new CheckBox(VALUE_CHECKBOX, fResource.getString("config.visual.label.showValue"));
		fValueCheck.setChecked(ed.isValueShown());
		fTargetCheck = new CheckBox(TARGET_CHECKBOX, fResource.getString("config.visual.label.showTarget"));
		fTargetCheck.setChecked(ed.isTargetShown());
		fScoreCheck = new CheckBox(SCORE_CHECKBOX, fResource.getString("config.visual.label.showScore"));
		fScoreCheck.setChecked(ed.isScoreShown());
		container = null;
	}

	public void display(PortletRequest request, PortletResponse response, Writer writer) throws DashboardException {
		// Entry and exit are traced at FINER only, so the long argument strings are built only
		// when that level is enabled.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.ColumnSelectBean", "display(PortletRequest request = " + request + ", PortletResponse response = " + response + ", Writer out = " + writer + ")", "Method Started");
		ContainerBlox bloxContainer = new ContainerBlox();
		try {
			// init takes this context, so it is fetched and bound to the current request and
			// response first.
			BloxContext context = BloxContextFactory.getBloxContext(request, response);
			context.registerRequest(request, response);
			// encodeNamespace ties the container name to this portlet's namespace, so it is not
			// shared with other portlets on the page.
			bloxContainer.init(context, response.encodeNamespace("ColumnSelectContainer"));
			BloxModel bloxModel = bloxContainer.getBloxModel();
			bloxContainer.setWidth("100%");
			// Clearing first means only the components added below are shown.
			bloxModel.clear();
			ComponentContainer mainContainer = new ComponentContainer();
			mainContainer.setLayout(new HorizontalLayout());
			Static colTitle = new Static(fResource.getString("config.visual.label.colums"));
			Style style = new Style();
			style.setBackgroundColor("#EDEDF0");
			style.setPadding(5);
			colTitle.setWidth(-100);
			colTitle.setStyle(style);
			bloxModel.add(colTitle);
			
			bloxModel.add(getTitleVerticalSpacer());
			// The same three instances from the constructor are added on every call, so each
			// render shows their current checked state.
			mainContainer.add(fValueCheck);
			mainContainer.add(getHorizontalSpacer());
			mainContainer.add(fTargetCheck);
			mainContainer.add(getHorizontalSpacer());
			mainContainer.add(fScoreCheck);
			bloxModel.add(mainContainer);
			bloxModel.add(getTitleVerticalSpacer());
			// Writes the assembled model to writer; its exceptions are handled by the catches
			// below.
			bloxContainer.display(request, response, writer);
		}
		catch (ServerBloxException e) {
			// Both exception types are logged at SEVERE with the same key and wrapped, so callers
			// only have to handle DashboardException.
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.ColumnSelectBean", "display(PortletRequest request = " + request + ", PortletResponse response = " + response + ", Writer out = " + writer + ")", "scorecard.abx.error.render", e);
			throw new DashboardException("scorecard.abx.error.render", e);
		}
		catch (ModelException e2) {
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.ColumnSelectBean", "display(PortletRequest request = " + request + ", PortletResponse response = " + response + ", Writer out = " + writer + ")", "scorecard.abx.error.render", e2);
			throw new DashboardException("scorecard.abx.error.render", e2);
		}
		// Reached only after a successful render; failures leave through the throws without this
		// exit trace.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.ColumnSelectBean", "display(PortletRequest request = " + request + ", PortletResponse response = " + response + ", Writer out = " + writer + ")", "Method Ended");
	}
	
	
    /**
     * Returns the spacer placed between the check boxes.
     */
    private Spacer getHorizontalSpacer(){
        
        // A new instance is returned per call, because display places two of these in the row.
        return new Spacer(1, 30);
    }
    
    /**
     * Returns the spacer placed around the check box row.
     */
    private Spacer getTitleVerticalSpacer(){
        
        // display adds two of these, above and below the row, each a separate instance.
        return new Spacer(15, 1);
    }

}
