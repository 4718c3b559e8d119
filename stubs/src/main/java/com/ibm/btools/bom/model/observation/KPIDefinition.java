/*
 * Stand-in for the business modeler's model interface KPIDefinition (IDE vendor model, not served): plain, only the
 * members the program calls; the stand-in's own EPackage (models.impl.ModelsPackageImpl) makes it a model class.
 */
package com.ibm.btools.bom.model.observation;

import org.eclipse.emf.common.util.EList;

public interface KPIDefinition extends MetricDefinition {
	EList getRelatedMetric();
}
