/*
 * Stand-in for the business modeler's model interface EventType (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.observation;

import org.eclipse.emf.common.util.EList;
import com.ibm.btools.bom.model.artifacts.Classifier;

public interface EventType extends Classifier {
	EList getOwnedAttribute();
}
