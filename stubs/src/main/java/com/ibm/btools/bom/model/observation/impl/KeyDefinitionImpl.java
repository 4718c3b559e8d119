/*
 * Stand-in for the business modeler's class KeyDefinitionImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.observation.impl;

import com.ibm.btools.bom.model.artifacts.impl.ElementImpl;
import com.ibm.btools.bom.model.observation.KeyDefinition;

public class KeyDefinitionImpl extends ElementImpl implements KeyDefinition {
}
