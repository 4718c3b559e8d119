/*
 * Stand-in for the business modeler's model interface InstanceValue (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.artifacts;

public interface InstanceValue extends ValueSpecification {
	InstanceSpecification getOwnedInstance();
}
