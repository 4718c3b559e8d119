/*
 * Stand-in for the business modeler's model interface LiteralReal (IDE vendor model, not served): plain, only the
 * members the program calls; the stand-in's own EPackage (models.impl.ModelsPackageImpl) makes it a model class.
 */
package com.ibm.btools.bom.model.artifacts;

public interface LiteralReal extends LiteralSpecification {
	double getValue();
}
