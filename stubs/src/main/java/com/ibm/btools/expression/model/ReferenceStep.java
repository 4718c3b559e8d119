/*
 * Stand-in for the business modeler's model interface ReferenceStep (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

import org.eclipse.emf.ecore.EObject;

public interface ReferenceStep extends Step {
	EObject getReferencedObject();
	void setReferencedObject(EObject value);
}
