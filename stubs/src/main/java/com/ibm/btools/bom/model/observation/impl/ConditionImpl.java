/*
 * Stand-in for the business modeler's class ConditionImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.observation.impl;

import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.bom.model.artifacts.impl.ElementImpl;
import com.ibm.btools.bom.model.observation.Condition;

public class ConditionImpl extends ElementImpl implements Condition {
	public ValueSpecification getValue() { return (ValueSpecification) get("value"); }
	public void setValue(ValueSpecification newValue) { set("value", newValue); }
}
