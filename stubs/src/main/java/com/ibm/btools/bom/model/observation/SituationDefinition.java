/*
 * Stand-in for the business modeler's model interface SituationDefinition (IDE vendor model, not served): plain, only the
 * members the program calls; the stand-in's own EPackage (models.impl.ModelsPackageImpl) makes it a model class.
 */
package com.ibm.btools.bom.model.observation;

import com.ibm.btools.bom.model.artifacts.NamedElement;
import org.eclipse.emf.common.util.EList;

public interface SituationDefinition extends NamedElement {
	MonitoringContextDefinition getMonitoringContextDefinition();
	boolean getIsRepeatable();
	EList getEvaluatedWhen();
	Condition getGatingCondition();
	void setGatingCondition(Condition value);
	EList getTerminates();
	EList getStop();
	EList getStart();
	EList getSetToZero();
	EList getReset();
	EList getIncrement();
	EList getDecrement();
	EList getSituationTriggeredMap();
	EList getSituationTriggeredEvent();
}
