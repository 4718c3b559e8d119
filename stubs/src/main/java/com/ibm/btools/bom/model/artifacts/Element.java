/*
 * Stand-in for the business modeler's model interface Element (IDE vendor model, not served): plain, only the
 * members the program calls; the stand-in's own EPackage (models.impl.ModelsPackageImpl) makes it a model class.
 */
package com.ibm.btools.bom.model.artifacts;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Element extends EObject {
	String getUid();
	EList getOwnedDescriptor();
	EList getDescriptor();
}
