/*
 * Stand-in for the business modeler's model interface Condition (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.observation;

import com.ibm.btools.bom.model.artifacts.NamedElement;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;

public interface Condition extends NamedElement {
	ValueSpecification getValue();
	void setValue(ValueSpecification value);
}
