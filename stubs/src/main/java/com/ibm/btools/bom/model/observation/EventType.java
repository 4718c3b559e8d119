/*
 * Stand-in for the business modeler's model interface EventType (IDE vendor model, not served): plain, only the
 * members the program calls; the stand-in's own EPackage (models.impl.ModelsPackageImpl) makes it a model class.
 */
package com.ibm.btools.bom.model.observation;

import org.eclipse.emf.common.util.EList;
import com.ibm.btools.bom.model.artifacts.Classifier;

public interface EventType extends Classifier {
	EList getOwnedAttribute();
}
