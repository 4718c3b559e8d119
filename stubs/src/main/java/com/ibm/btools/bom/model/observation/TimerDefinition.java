/*
 * Stand-in for the business modeler's model interface TimerDefinition (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.observation;

import org.eclipse.emf.common.util.EList;

public interface TimerDefinition extends SlotDefinition {
	MonitoringContextDefinition getMonitoringContextDefinition();
	EList getMapDefinition();
}
