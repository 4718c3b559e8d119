/*
 * Stand-in for the business modeler's class LiteralBooleanImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.artifacts.impl;

import com.ibm.btools.bom.model.artifacts.LiteralBoolean;

public class LiteralBooleanImpl extends ElementImpl implements LiteralBoolean {
	public Boolean getValue() { return (Boolean) get("value"); }
	public void setValue(Boolean newValue) { set("value", newValue); }
}
