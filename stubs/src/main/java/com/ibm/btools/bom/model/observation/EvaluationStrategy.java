/*
 * Stand-in for the business modeler's model interface EvaluationStrategy (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.observation;

import com.ibm.btools.bom.model.artifacts.Element;
import org.eclipse.emf.common.util.EList;

public interface EvaluationStrategy extends Element {
	EList getEvaluationTime();
	EList getOnEvent();
	EList getOnSituation();
	EList getOnValueChange();
}
