/*
 * Builds a scrollable panel that lists the available operation models as radio buttons inside one
 * group box and reports which model is checked. The constructor loads the model map from the data
 * bean, names the container with the bean's portlet code, and calls display, which builds the
 * group box and then one button per model. Each button is named with the portlet code followed by
 * the model ID, and getSelectedModelID relies on that naming to recover the ID. setDataBean swaps
 * the bean and its models without redrawing, so display must be called afterward for the new
 * models to appear.
 */
package com.ibm.wbimonitor.dashboard.client.export.actuals;

import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.GroupBox;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Static;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This is the Operation Model list for the view panel of ExportActuals portlet.
 */
public class ExportActualsOmList extends ComponentContainer {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. " +
			"All rights reserved.  US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted by GSA ADP Schedule " +
			"Contract with IBM Corp.";
	
	// Model data
	private HashMap models 			= null; 	// HashMap<String modelID, String modelName>
	
	// UI components
	private GroupBox modelGroup = null;
	
	// external connection
	private ExportActualsDataBean viewBean = null;
	
	// Logger
	private static Logger fLogger = Logger.getLogger(ExportActualsOmList.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.exportactuals_message");

	/**
	 * Constructor.
	 */
	public ExportActualsOmList(ExportActualsDataBean viewBean) throws DashboardException {
		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, ExportActualsOmList.class.getName(), "ExportActualsOmList (ExportActualsDataBean viewBean)", "Method Started");
		}
		
		// Connect to dataBean
		this.viewBean= viewBean;
		
		// = Get model data =
		this.models = viewBean.getAvailableModels();
		// An empty model map is only logged, and the list is still built, showing just the label.
		if (models.isEmpty() && fLogger.isLoggable(WsLevel.INFO)) {
			fLogger.logp(WsLevel.INFO, ExportActualsOmList.class.getName(), "ExportActualsOmList (ExportActualsDataBean viewBean)", "There is no available models.");
		}
		
		// = Define this object =
		setName(viewBean.getPortletCode() + "exportActualsOmList");
		
		// Display 
		display();
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, ExportActualsOmList.class.getName(), "ExportActualsOmList (ExportActualsDataBean viewBean)", "Method Ended");
		}
	}
	
	/**
	 * Show the component.
	 */
	public void display() throws DashboardException {
		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, ExportActualsOmList.class.getName(), "display()", "Method Started");
		}

		
		try {
			// Set up the window size
			setWidth(250);
			setHeight(300);
			setScrollingEnabled(true);
			setThemeClass("csTreeBrdr");
			
			// Clear the group if it already exists.
			if (modelGroup != null) {
				// Rebuilding without this would add a second group box to the container on each
				// repeated display call.
				destruct();
			}
			
			// Create the model list
			modelGroup = new GroupBox(viewBean.getPortletCode() + "modelGroup");
			modelGroup.setThemeClass("csNoBrdr csGroup");
			Static staticText = new Static(
					(String) viewBean.getResourceMap().get("view.label.selectModel"));
			// The group's name is also the key getSelectedModelID uses to find the checked button
			// in this group.
			staticText.setActionItem(modelGroup.getName());
			modelGroup.add(staticText);
			add(modelGroup);
			
			// Display model radio button list
			displayModelRadioButtons();

		} catch (Throwable th) {
			// Any failure is recorded through FFDC first; a DashboardException is rethrown
			// unchanged, while anything else is wrapped under the view setup message key.
			FFDCFilter.processException(th, "com.ibm.wbimonitor.dashboard.client.export.actuals.ExportActualsOmList.display", "100", this);
			if (th instanceof DashboardException) throw ((DashboardException) th);
			else throw new DashboardException("exception.exportActual.view.setup", th);
		}
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, ExportActualsOmList.class.getName(), "display()", "Method Ended");
		}
	}
	
	public void destruct() {
		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, ExportActualsOmList.class.getName(), "destruct()", "Method Started");
		}
		
		// Assumes modelGroup is not null, which display ensures by calling this only after a group
		// has been built.
		modelGroup.clear();
		modelGroup.delete();
		clear();
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, ExportActualsOmList.class.getName(), "destruct()", "Method Ended");
		}
	}
	
	/**
	 * Display the model radio button list
	 */
	public void displayModelRadioButtons() throws DashboardException {
		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, ExportActualsOmList.class.getName(), "displayModelRadioButtons()", "Method Started");
		}
		
		try {
			RadioButton radioButton = new RadioButton();
			
			// Buttons follow HashMap iteration order, so they are not guaranteed to appear sorted
			// or in the order the bean added them.
			for (String id : (Set<String>)models.keySet()) {

				// For portlet code "P1" and model ID "42" the button is named "P142", so the ID
				// can be read back by dropping the prefix.
				radioButton = new RadioButton(viewBean.getPortletCode() + id,
											(String)models.get(id)
											);
				
				// Add the radio button to the group box
				modelGroup.add(radioButton);
			}
		} catch (Throwable th) {
			FFDCFilter.processException(th, "com.ibm.wbimonitor.dashboard.client.export.actuals.ExportActualsOmList.displayModelRadioButtons", "168", this);
			if (th instanceof DashboardException) throw ((DashboardException) th);
			else throw new DashboardException("exception.exportActual.view.setup", th);
		}
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, ExportActualsOmList.class.getName(), "displayModelRadioButtons()", "Method Ended");
		}
		
	}

	/**
	 * Get the operation model ID shown in the checked radio button.
	 * @return modelID of selected model. -1 means no model is selected.
	 */
	public long getSelectedModelID() {
		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, ExportActualsOmList.class.getName(), "getSelectedModelID()", "Method Started");
		}
		
		// Returns null when no button in the group is checked, which leads to the -1 result below.
		RadioButton selectedModelRadioButton = getCheckedRadioButton(modelGroup.getName());
		
		if (selectedModelRadioButton != null) {
			// Removes the portlet code prefix and parses the rest, so "P142" with prefix "P1"
			// yields 42; an ID that is not a decimal number throws NumberFormatException.
			return Long.parseLong(selectedModelRadioButton.getName().substring(viewBean.getPortletCode().length()));
		} else {
			if (fLogger.isLoggable(WsLevel.FINEST)) {
				fLogger.logp(WsLevel.FINEST, ExportActualsOmList.class.getName(), "getSelectedModelID()", "No model is selected");
			}
			if (fLogger.isLoggable(WsLevel.FINER)) {
				fLogger.logp(WsLevel.FINER, ExportActualsOmList.class.getName(), "getSelectedModelID()", "Method Ended");
			}
			// -1 marks that no model is selected, so real model IDs are expected to be
			// non-negative.
			return -1;
		}
	}
	
	/**
	 * Only the bean and model map are replaced; the buttons on screen still show the old models
	 * until display runs again.
	 */
	public void setDataBean(ExportActualsDataBean viewBean) {
		this.viewBean = viewBean;
		this.models = viewBean.getAvailableModels();
	}
	
	
}
