/*
 * A Blox UI controller for the instances portlet's edit mode, with hooks for synchronize,
 * selection changes, save and cancel. Every hook has an empty body, except that actionSave calls
 * updateBean, which is itself empty. As a result, saving or cancelling here changes no bean or
 * preference.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.event.SelectionChangedEvent;

public class InstancesPortletEditController extends Controller {

	public static final String COPYRIGHT =  "Licensed Material - Property of Example Vendor " +
	        "5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved. " +
	        " US Government Users Restricted Rights - Use, duplication or " +
	        "disclosure restricted by GSA ADP Schedule Contract with " +
	        "Example Vendor.";
	
	/****
	 * Synchronize
	 */
	public void synchronize() throws Exception {
		
	}
	
    
	/****
	 * Update Bean
	 */
	public void updateBean()
	{
	}

	
	/****
	 * Handle selection changed event
	 */
	public boolean handleSelectionChangedEvent(SelectionChangedEvent event)
			throws Exception {
		// Returns false for every event without reading it.
		return false;
	}
	
	/****
	 * Handle actionSave event
	 */
	public void actionSave(ModelEvent event) throws Exception {
	// Save the bean
    updateBean();

	}
	
	/****
	 * handle cancel event
	 */
	public void actionCancel(ModelEvent event) throws Exception {
	}
}
