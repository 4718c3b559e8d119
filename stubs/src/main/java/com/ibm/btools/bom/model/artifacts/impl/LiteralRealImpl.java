/*
 * Stand-in for the business modeler's class LiteralRealImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.artifacts.impl;

import com.ibm.btools.bom.model.artifacts.LiteralReal;

public class LiteralRealImpl extends ElementImpl implements LiteralReal {
	public double getValue() { return ((Double) get("value")).doubleValue(); }
}
