/*
 * Stand-in for the business modeler's model interface TimeIntervals (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.time;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TimeIntervals extends EObject {
	EList getRecurringTimeIntervals();
}
