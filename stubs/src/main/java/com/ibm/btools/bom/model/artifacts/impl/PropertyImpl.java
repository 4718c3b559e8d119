/*
 * Stand-in for the business modeler's class PropertyImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.artifacts.impl;

import com.ibm.btools.bom.model.artifacts.Property;

public class PropertyImpl extends ElementImpl implements Property {
}
