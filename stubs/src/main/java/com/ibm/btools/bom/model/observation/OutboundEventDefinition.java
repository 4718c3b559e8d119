/*
 * Stand-in for the business modeler's model interface OutboundEventDefinition (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.observation;

import com.ibm.btools.bom.model.artifacts.Type;
import org.eclipse.emf.common.util.EList;
import com.ibm.btools.bom.model.artifacts.NamedElement;

public interface OutboundEventDefinition extends NamedElement {
	EList getMapDefinition();
	EList getFilter();
	Type getType();
}
