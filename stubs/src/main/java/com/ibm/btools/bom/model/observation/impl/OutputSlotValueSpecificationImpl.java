/*
 * Stand-in for the business modeler's class OutputSlotValueSpecificationImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.observation.impl;

import com.ibm.btools.bom.model.artifacts.impl.ElementImpl;
import com.ibm.btools.bom.model.observation.OutputSlotValueSpecification;
import org.eclipse.emf.common.util.EList;

public class OutputSlotValueSpecificationImpl extends ElementImpl implements OutputSlotValueSpecification {
	public EList getValue() { return (EList) get("value"); }
}
