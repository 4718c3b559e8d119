/*
 * Exposes the sortable and hide-from-dashboards flags of a counter element to the editor. It reads
 * them straight from the cast CounterType and writes them through the inherited set-command helper
 * instead of setting the fields directly.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

public class CounterInfoModelAccessor extends NamedElementModelAccessor {
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2006, 2011.";
 
	private CounterType model;

	public CounterInfoModelAccessor(MMEEditingDomain editingDomain,
			NamedElementType model) {
		super(editingDomain, model);
		// The cast requires callers to pass a CounterType; any other NamedElementType fails here
		// with a ClassCastException.
		this.model = (CounterType) model;
	}

	public boolean isSortable() {
		return this.model.isIsSortable();
	}
	
	public boolean isHideFromDashboards() {
		return this.model.isHideFromDashboards();
	}

	public void setIsSortable(boolean isSortable) {
		
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getBaseMetricType_IsSortable(), 
				this.getElement(), 
				new Boolean(isSortable));
	}
	
	public void setHideFromDashoboard(boolean hideFromDashboards) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getBaseMetricType_HideFromDashboards(), model, new Boolean(hideFromDashboards));
	}

}
