/*
 * Stand-in for the business modeler's class LiteralIntegerImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.artifacts.impl;

import com.ibm.btools.bom.model.artifacts.LiteralInteger;

public class LiteralIntegerImpl extends ElementImpl implements LiteralInteger {
	public Integer getValue() { return (Integer) get("value"); }
	public void setValue(Integer newValue) { set("value", newValue); }
}
