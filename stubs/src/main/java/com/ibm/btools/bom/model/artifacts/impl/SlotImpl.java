/*
 * Stand-in for the business modeler's class SlotImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.artifacts.impl;

import com.ibm.btools.bom.model.artifacts.Slot;
import org.eclipse.emf.common.util.EList;

public class SlotImpl extends ElementImpl implements Slot {
	public EList getValue() { return (EList) get("value"); }
}
