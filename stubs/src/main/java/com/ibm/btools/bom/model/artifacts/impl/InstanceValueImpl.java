/*
 * Stand-in for the business modeler's class InstanceValueImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.artifacts.impl;

import com.ibm.btools.bom.model.artifacts.InstanceValue;

public class InstanceValueImpl extends ElementImpl implements InstanceValue {
}
