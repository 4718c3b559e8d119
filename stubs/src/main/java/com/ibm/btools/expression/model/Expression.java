/*
 * Stand-in for the business modeler's model interface Expression (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

import org.eclipse.emf.ecore.EObject;

public interface Expression extends EObject {
	String getEvaluatesToType();
	Expression copy();
}
