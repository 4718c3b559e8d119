/*
 * Stand-in for the business modeler's class LiteralStringImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.artifacts.impl;

import com.ibm.btools.bom.model.artifacts.LiteralString;

public class LiteralStringImpl extends ElementImpl implements LiteralString {
	public String getValue() { return (String) get("value"); }
	public void setValue(String newValue) { set("value", newValue); }
}
