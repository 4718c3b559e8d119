/*
 * Stand-in for the business modeler's model interface InboundEventDefinition (IDE vendor model, not served): plain, only the
 * members the program calls; the stand-in's own EPackage (models.impl.ModelsPackageImpl) makes it a model class.
 */
package com.ibm.btools.bom.model.observation;

import com.ibm.btools.bom.model.artifacts.Type;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.common.util.EList;
import com.ibm.btools.bom.model.artifacts.NamedElement;

public interface InboundEventDefinition extends InputSlotDefinition {
	Condition getCorrelationPredicate();
	EList getFilter();
	MonitoringContextDefinition getMonitoringContextDefinition();
	Enumerator getNoCorrelationMatches();
	Enumerator getOneCorrelationMatch();
	Enumerator getMultipleCorrelationMatches();
	Type getType();
	void setType(Type value);
}
