/*
 * Stand-in for the business modeler's model interface NamedElement (IDE vendor model, not served): plain, only the
 * members the program calls; the stand-in's own EPackage (models.impl.ModelsPackageImpl) makes it a model class.
 */
package com.ibm.btools.bom.model.artifacts;

public interface NamedElement extends Element {
	String getName();
	void setName(String value);
}
