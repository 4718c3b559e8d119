/*
 * Stand-in for the business modeler's model interface OutputSlotDefinition (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.observation;

import org.eclipse.emf.common.util.EList;

public interface OutputSlotDefinition extends SlotDefinition {
	EList getMapDefinition();
}
