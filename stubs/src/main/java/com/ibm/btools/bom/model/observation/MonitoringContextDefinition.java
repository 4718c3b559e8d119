/*
 * Stand-in for the business modeler's model interface MonitoringContextDefinition (IDE vendor model, not served): plain, only the
 * members the program calls; the stand-in's own EPackage (models.impl.ModelsPackageImpl) makes it a model class.
 */
package com.ibm.btools.bom.model.observation;

import com.ibm.btools.bom.model.artifacts.PackageableElement;
import org.eclipse.emf.common.util.EList;

public interface MonitoringContextDefinition extends PackageableElement {
	EList getMetricDefinition();
	EList getKeyDefinition();
	EList getTimerDefinition();
	EList getCounterDefinition();
	EList getSituationDefinition();
	EList getInboundEventDefinition();
	EList getParentContextRelationship();
	EList getChildContextRelationship();
}
