package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.event.ClickEvent;

/**
 * Handles clicks on the layout options.
 */
public class LayoutController extends Controller {

    public static final String COPYRIGHT = 
        "Licensed Material - Property of Example Vendor " +
        "5724-M24 " +
        "(c) Copyright Example Vendor Inc. 2005, 2006. All rights reserved. " + 
        " US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	private GaugePortletManager manager;

	public LayoutController(GaugePortletManager manager) {
		this.manager = manager;
	}

	/**
	 * Enables the row and column edits only when a layout other than
	 * horizontal or vertical is selected.
	 */
	public boolean handleClickEvent(ClickEvent event) throws Exception {
		boolean doRefresh = false;
		// Both edits are looked up by name in the clicked component's top-level container, so
		// those names must match the view.
		ComponentContainer comp = event.getComponent().getTopLevelContainer();
		Edit rowEdit = comp.getEdit("row_count_parameter");
		Edit colEdit = comp.getEdit("col_count_parameter");
		boolean disabled = false;
		//disable row and column options if radio buttons for horizontal or vertical selected--does not apply to grid layout.
		if(event.getComponent().getName().equals(Layout.HORIZONTAL) || event.getComponent().getName().equals(Layout.VERTICAL))
		{
			// Matched against the component name, so the horizontal and vertical radio buttons
			// must be named exactly as the Layout constants; any other click enables the edits.
			disabled = true;
		}
		rowEdit.setDisabled(disabled);
		colEdit.setDisabled(disabled);
		
		// Marks both edits as changed after setting their state.
		rowEdit.changed();
		colEdit.changed();
		
		
		// Always false here.
		return doRefresh;
	}

}
