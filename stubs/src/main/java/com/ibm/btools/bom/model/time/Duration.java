/*
 * Stand-in for the business modeler's model interface Duration (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.time;

import org.eclipse.emf.ecore.EObject;

public interface Duration extends EObject {
	String getDuration();
}
