/*
 * Stand-in for the business modeler's model interface TimerDefinition (IDE vendor model, not served): plain, only the
 * members the program calls; the stand-in's own EPackage (models.impl.ModelsPackageImpl) makes it a model class.
 */
package com.ibm.btools.bom.model.observation;

import org.eclipse.emf.common.util.EList;

public interface TimerDefinition extends SlotDefinition {
	MonitoringContextDefinition getMonitoringContextDefinition();
	EList getMapDefinition();
}
