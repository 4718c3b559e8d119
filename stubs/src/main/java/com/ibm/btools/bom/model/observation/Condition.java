/*
 * Stand-in for the business modeler's model interface Condition (IDE vendor model, not served): plain, only the
 * members the program calls; the stand-in's own EPackage (models.impl.ModelsPackageImpl) makes it a model class.
 */
package com.ibm.btools.bom.model.observation;

import com.ibm.btools.bom.model.artifacts.NamedElement;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;

public interface Condition extends NamedElement {
	ValueSpecification getValue();
	void setValue(ValueSpecification value);
}
