/*
 * Stand-in for the business modeler's model interface TypedElement (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.artifacts;

public interface TypedElement extends NamedElement {
	Type getType();
	void setType(Type value);
}
