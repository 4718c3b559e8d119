/*
 * Stand-in for the business modeler's class PrimitiveTypeImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.artifacts.impl;

import com.ibm.btools.bom.model.artifacts.PrimitiveType;

public class PrimitiveTypeImpl extends ElementImpl implements PrimitiveType {
}
