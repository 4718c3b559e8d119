package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;

/**
 * This accessor provides access to the model for all of the information on the stopwatch info page 
 */
public class StopwatchInfoModelAccessor extends NamedElementModelAccessor {

	// copyright
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$

	// The stopwatch metric 
	private StopwatchType model;
	
	/**
	 * Create a new stopwatch model
	 * @param domain The EMF editing domain
	 * @param element The Stopwatch to model
	 */
	public StopwatchInfoModelAccessor(MMEEditingDomain domain, NamedElementType element) {
		super(domain, element);
		// The cast throws ClassCastException unless the element is a StopwatchType. The getters
		// below read this field directly, while the setters change the model through commands.
		model = (StopwatchType)element;
	}
		
	public boolean isAccumulated() {
		return model.isIsAccumulated();
	}

	public void setIsAccumulated(boolean isAccumulated) {
		// Each setter goes through a set command on the editing domain rather than calling the
		// model's setter, so the change is made as an executed command.
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getStopwatchType_IsAccumulated(), getElement(), new Boolean(isAccumulated));
	}
	
	public boolean isSortable() {
		return model.isIsSortable();
	}
	
	public boolean isHideFromDashboards() {
		return model.isHideFromDashboards();
	}

	public void setIsSortable(boolean isSortable) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getBaseMetricType_IsSortable(), getElement(), new Boolean(isSortable));
	}
	
	public void setHideFromDashoboard(boolean hide) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getBaseMetricType_HideFromDashboards(), model, new Boolean(hide));		
	}
}
